/*
 * Holds typed references to the views of the my_tab_layout resource, so callers reach each widget
 * through a field instead of repeated findViewById calls. Both inflate overloads inflate that
 * layout and hand its root to bind. bind looks up every required id under the root in a fixed
 * order, stops at the first one that is absent, and otherwise passes all found views to the
 * private constructor. The constructor only stores them, so any instance that exists has every
 * field non-null and pointing into one view tree whose root is a RelativeLayout. Callers place
 * that tree on screen through getRoot, for example as a content view.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;
import com.lanbevan.bj.view.OvalImageCartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Final, with a private constructor, so bind is the only way to obtain an instance. Each instance
 * belongs to exactly one view tree and holds references to its views for as long as the binding
 * itself is held.
 */
public final class MyTabLayoutBinding implements ViewBinding {
  /**
   * Private so that callers reach it only through getRoot. It is typed RelativeLayout because bind
   * casts the root to that type before construction, which lets getRoot return it without a
   * further cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Starts with an upper-case letter because it mirrors its resource id name exactly. That also
   * makes it the first lookup in bind, since upper-case letters sort before lower-case ones in the
   * order the lookups follow.
   */
  @NonNull
  public final TextView SoldBtn;

  @NonNull
  public final TextView account;

  /**
   * Declared as plain View, so callers get only the View API here, such as setVisibility or layout
   * parameters. bind accepts a view of any class under this id, so this field can never cause a
   * type failure during binding.
   */
  @NonNull
  public final View accountLine;

  @NonNull
  public final View availableLllmSpace;

  @NonNull
  public final TextView buyBtn;

  @NonNull
  public final TextView chongzhiBtn;

  @NonNull
  public final TextView code;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView dangri;

  @NonNull
  public final LinearLayout erweima;

  @NonNull
  public final LinearLayout erweimaLine;

  @NonNull
  public final ImageView finishImageView1;

  @NonNull
  public final ImageView finishImageView2;

  @NonNull
  public final View frozenLllmSpace;

  @NonNull
  public final LinearLayout guanggao;

  /**
   * Typed as the CircleImageView library class, so the layout must declare that class under this
   * id; a plain ImageView there would fail in bind with ClassCastException rather than being
   * bound.
   */
  @NonNull
  public final CircleImageView headImage;

  /**
   * Typed with the project's own view class, so bind requires the view under this id to be an
   * instance of it, and callers can use that class's methods without casting.
   */
  @NonNull
  public final OvalImageCartView imageItem1;

  @NonNull
  public final OvalImageCartView imageItem2;

  @NonNull
  public final ImageView imgdian;

  @NonNull
  public final ImageView imggu;

  @NonNull
  public final ImageView imghe;

  @NonNull
  public final ImageView imghuo;

  @NonNull
  public final ImageView imgtuan;

  @NonNull
  public final LinearLayout layoutAccount;

  @NonNull
  public final LinearLayout layoutAvailableLllm;

  @NonNull
  public final LinearLayout layoutBonusMarket;

  @NonNull
  public final LinearLayout layoutFrozenLllm;

  @NonNull
  public final LinearLayout layoutHelp1;

  @NonNull
  public final LinearLayout layoutHelp2;

  @NonNull
  public final LinearLayout layoutHelp3;

  @NonNull
  public final LinearLayout layoutHelper;

  @NonNull
  public final LinearLayout layoutHelperLine;

  @NonNull
  public final LinearLayout layoutInviteCode;

  @NonNull
  public final LinearLayout layoutInviteCodeLine;

  @NonNull
  public final LinearLayout layoutLllm;

  @NonNull
  public final LinearLayout layoutPermit;

  @NonNull
  public final LinearLayout layoutRemainderLllm;

  @NonNull
  public final LinearLayout layoutTask;

  @NonNull
  public final LinearLayout layoutTeam;

  @NonNull
  public final LinearLayout layoutToday;

  @NonNull
  public final LinearLayout layoutValue;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final View lllmLine;

  @NonNull
  public final TextView monthly;

  @NonNull
  public final LinearLayout myOnlineLine;

  @NonNull
  public final LinearLayout myOnlineShop;

  @NonNull
  public final LinearLayout myShop;

  @NonNull
  public final LinearLayout myShopLine;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderComplete;

  @NonNull
  public final TextView orderReceived;

  @NonNull
  public final TextView orderWaitDeliver;

  @NonNull
  public final TextView orderWaitNumber1;

  @NonNull
  public final TextView orderWaitNumber2;

  @NonNull
  public final TextView orderWaitNumber3;

  @NonNull
  public final TextView orderWaitPay;

  @NonNull
  public final TextView orderWaitReceived;

  @NonNull
  public final TextView permit;

  @NonNull
  public final LinearLayout qianbaobtn;

  /**
   * Typed as SmartRefreshLayout from the refresh library, so callers can use that library's
   * refresh API on it directly; bind refuses the layout if this id belongs to another class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View remainderLllmSpace;

  /**
   * A ScrollView field, so callers can scroll the content programmatically; like every other field
   * it is set once in the constructor and never reassigned.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout settingBtn;

  @NonNull
  public final LinearLayout settingLine;

  @NonNull
  public final LinearLayout shareWechatCircle;

  @NonNull
  public final LinearLayout shareWechatCircleLine;

  @NonNull
  public final LinearLayout shimingrenzhengId;

  @NonNull
  public final LinearLayout shimingrenzhengline;

  @NonNull
  public final TextView taskMessage;

  @NonNull
  public final TextView taskValue;

  @NonNull
  public final TextView teamValue;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tixianBtn;

  @NonNull
  public final TextView todayDeal;

  @NonNull
  public final TextView tvAvailableLllm;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvFrozenLllm;

  @NonNull
  public final TextView tvMessageNumber;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRemainderLllm;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvSold;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvWaitNumber;

  @NonNull
  public final LinearLayout wanzhuanzhongyingLine;

  @NonNull
  public final LinearLayout wanzhuanzhongyingbtn;

  @NonNull
  public final LinearLayout wodefenhongzhi;

  @NonNull
  public final LinearLayout wodetuandui;

  @NonNull
  public final LinearLayout wodetuanduiLine;

  @NonNull
  public final TextView yuji;

  /**
   * Only stores references and performs no lookups or checks of its own, so the non-null guarantee
   * on every field rests entirely on bind, its only caller. The parameter order must match the
   * argument order in bind's return statement: many neighbouring parameters share a type, for
   * example long runs of LinearLayout or TextView, so a swap would still compile but bind the
   * wrong view to a field.
   */
  private MyTabLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView SoldBtn,
      @NonNull TextView account, @NonNull View accountLine, @NonNull View availableLllmSpace,
      @NonNull TextView buyBtn, @NonNull TextView chongzhiBtn, @NonNull TextView code,
      @NonNull ImageView copy, @NonNull TextView dangri, @NonNull LinearLayout erweima,
      @NonNull LinearLayout erweimaLine, @NonNull ImageView finishImageView1,
      @NonNull ImageView finishImageView2, @NonNull View frozenLllmSpace,
      @NonNull LinearLayout guanggao, @NonNull CircleImageView headImage,
      @NonNull OvalImageCartView imageItem1, @NonNull OvalImageCartView imageItem2,
      @NonNull ImageView imgdian, @NonNull ImageView imggu, @NonNull ImageView imghe,
      @NonNull ImageView imghuo, @NonNull ImageView imgtuan, @NonNull LinearLayout layoutAccount,
      @NonNull LinearLayout layoutAvailableLllm, @NonNull LinearLayout layoutBonusMarket,
      @NonNull LinearLayout layoutFrozenLllm, @NonNull LinearLayout layoutHelp1,
      @NonNull LinearLayout layoutHelp2, @NonNull LinearLayout layoutHelp3,
      @NonNull LinearLayout layoutHelper, @NonNull LinearLayout layoutHelperLine,
      @NonNull LinearLayout layoutInviteCode, @NonNull LinearLayout layoutInviteCodeLine,
      @NonNull LinearLayout layoutLllm, @NonNull LinearLayout layoutPermit,
      @NonNull LinearLayout layoutRemainderLllm, @NonNull LinearLayout layoutTask,
      @NonNull LinearLayout layoutTeam, @NonNull LinearLayout layoutToday,
      @NonNull LinearLayout layoutValue, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout11, @NonNull LinearLayout linearLayout3,
      @NonNull View lllmLine, @NonNull TextView monthly, @NonNull LinearLayout myOnlineLine,
      @NonNull LinearLayout myOnlineShop, @NonNull LinearLayout myShop,
      @NonNull LinearLayout myShopLine, @NonNull TextView name, @NonNull TextView orderComplete,
      @NonNull TextView orderReceived, @NonNull TextView orderWaitDeliver,
      @NonNull TextView orderWaitNumber1, @NonNull TextView orderWaitNumber2,
      @NonNull TextView orderWaitNumber3, @NonNull TextView orderWaitPay,
      @NonNull TextView orderWaitReceived, @NonNull TextView permit,
      @NonNull LinearLayout qianbaobtn, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View remainderLllmSpace, @NonNull ScrollView scrollView,
      @NonNull LinearLayout settingBtn, @NonNull LinearLayout settingLine,
      @NonNull LinearLayout shareWechatCircle, @NonNull LinearLayout shareWechatCircleLine,
      @NonNull LinearLayout shimingrenzhengId, @NonNull LinearLayout shimingrenzhengline,
      @NonNull TextView taskMessage, @NonNull TextView taskValue, @NonNull TextView teamValue,
      @NonNull TextView textView7, @NonNull TextView tixianBtn, @NonNull TextView todayDeal,
      @NonNull TextView tvAvailableLllm, @NonNull TextView tvBuy, @NonNull TextView tvFrozenLllm,
      @NonNull TextView tvMessageNumber, @NonNull TextView tvOrder, @NonNull TextView tvPurchase,
      @NonNull TextView tvRemainderLllm, @NonNull TextView tvShop, @NonNull TextView tvSold,
      @NonNull TextView tvTransfer, @NonNull TextView tvWaitNumber,
      @NonNull LinearLayout wanzhuanzhongyingLine, @NonNull LinearLayout wanzhuanzhongyingbtn,
      @NonNull LinearLayout wodefenhongzhi, @NonNull LinearLayout wodetuandui,
      @NonNull LinearLayout wodetuanduiLine, @NonNull TextView yuji) {
    // Each assignment stores a reference to a view in the tree, so the fields and the displayed
    // layout share the same objects; a text or visibility change made through a field shows on
    // screen directly.
    this.rootView = rootView;
    this.SoldBtn = SoldBtn;
    this.account = account;
    this.accountLine = accountLine;
    this.availableLllmSpace = availableLllmSpace;
    this.buyBtn = buyBtn;
    this.chongzhiBtn = chongzhiBtn;
    this.code = code;
    this.copy = copy;
    this.dangri = dangri;
    this.erweima = erweima;
    this.erweimaLine = erweimaLine;
    this.finishImageView1 = finishImageView1;
    this.finishImageView2 = finishImageView2;
    this.frozenLllmSpace = frozenLllmSpace;
    this.guanggao = guanggao;
    this.headImage = headImage;
    this.imageItem1 = imageItem1;
    this.imageItem2 = imageItem2;
    this.imgdian = imgdian;
    this.imggu = imggu;
    this.imghe = imghe;
    this.imghuo = imghuo;
    this.imgtuan = imgtuan;
    this.layoutAccount = layoutAccount;
    this.layoutAvailableLllm = layoutAvailableLllm;
    this.layoutBonusMarket = layoutBonusMarket;
    this.layoutFrozenLllm = layoutFrozenLllm;
    this.layoutHelp1 = layoutHelp1;
    this.layoutHelp2 = layoutHelp2;
    this.layoutHelp3 = layoutHelp3;
    this.layoutHelper = layoutHelper;
    this.layoutHelperLine = layoutHelperLine;
    this.layoutInviteCode = layoutInviteCode;
    this.layoutInviteCodeLine = layoutInviteCodeLine;
    this.layoutLllm = layoutLllm;
    this.layoutPermit = layoutPermit;
    this.layoutRemainderLllm = layoutRemainderLllm;
    this.layoutTask = layoutTask;
    this.layoutTeam = layoutTeam;
    this.layoutToday = layoutToday;
    this.layoutValue = layoutValue;
    this.linearLayout = linearLayout;
    this.linearLayout11 = linearLayout11;
    this.linearLayout3 = linearLayout3;
    this.lllmLine = lllmLine;
    this.monthly = monthly;
    this.myOnlineLine = myOnlineLine;
    this.myOnlineShop = myOnlineShop;
    this.myShop = myShop;
    this.myShopLine = myShopLine;
    this.name = name;
    this.orderComplete = orderComplete;
    this.orderReceived = orderReceived;
    this.orderWaitDeliver = orderWaitDeliver;
    this.orderWaitNumber1 = orderWaitNumber1;
    this.orderWaitNumber2 = orderWaitNumber2;
    this.orderWaitNumber3 = orderWaitNumber3;
    this.orderWaitPay = orderWaitPay;
    this.orderWaitReceived = orderWaitReceived;
    this.permit = permit;
    this.qianbaobtn = qianbaobtn;
    this.refreshLayout = refreshLayout;
    this.remainderLllmSpace = remainderLllmSpace;
    this.scrollView = scrollView;
    this.settingBtn = settingBtn;
    this.settingLine = settingLine;
    this.shareWechatCircle = shareWechatCircle;
    this.shareWechatCircleLine = shareWechatCircleLine;
    this.shimingrenzhengId = shimingrenzhengId;
    this.shimingrenzhengline = shimingrenzhengline;
    this.taskMessage = taskMessage;
    this.taskValue = taskValue;
    this.teamValue = teamValue;
    this.textView7 = textView7;
    this.tixianBtn = tixianBtn;
    this.todayDeal = todayDeal;
    this.tvAvailableLllm = tvAvailableLllm;
    this.tvBuy = tvBuy;
    this.tvFrozenLllm = tvFrozenLllm;
    this.tvMessageNumber = tvMessageNumber;
    this.tvOrder = tvOrder;
    this.tvPurchase = tvPurchase;
    this.tvRemainderLllm = tvRemainderLllm;
    this.tvShop = tvShop;
    this.tvSold = tvSold;
    this.tvTransfer = tvTransfer;
    this.tvWaitNumber = tvWaitNumber;
    this.wanzhuanzhongyingLine = wanzhuanzhongyingLine;
    this.wanzhuanzhongyingbtn = wanzhuanzhongyingbtn;
    this.wodefenhongzhi = wodefenhongzhi;
    this.wodetuandui = wodetuandui;
    this.wodetuanduiLine = wodetuanduiLine;
    this.yuji = yuji;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout. The value is the same
   * root that was passed to bind, the top of the tree in which every field's view lives.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the inflated root gets no parent-derived layout
   * parameters and stays detached; the caller must add getRoot to a container itself, for instance
   * through setContentView.
   */
  @NonNull
  public static MyTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, LayoutInflater uses it to create layout parameters for the root even
   * though attachment is off, so the root's layout attributes are kept; with a null parent they
   * are not applied.
   */
  @NonNull
  public static MyTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call always returns the layout's own root. With
    // true, LayoutInflater would return the parent instead, and bind would search and cast the
    // parent rather than the inflated tree.
    View root = inflater.inflate(R.layout.my_tab_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly. The
    // root is added before bind runs, so if bind then throws, the inflated root is already a child
    // of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind; a layout that lacks any required id fails here with a
    // NullPointerException naming that id, instead of returning a partly filled binding.
    return bind(root);
  }

  /**
   * Works on any view whose own type is RelativeLayout and whose tree holds every required id,
   * which lets callers bind a view inflated elsewhere, such as an item view handed to them. It
   * throws NullPointerException at the first missing id and ClassCastException when a found view
   * or the root has an unexpected class.
   */
  @NonNull
  public static MyTabLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned just before each lookup, so after a break
    // it still holds the id whose lookup failed; the error path below depends on that. Java's
    // definite-assignment rule is met because every path assigns it before any break.
    int id;
    // A labeled block used as a forward jump: any failed lookup breaks out to the error path after
    // the block, and only a run that finds every view reaches the return statement inside it.
    missingId: {
      // Lookups run in character order of the id names, which decides which id the error reports
      // when several are absent. For example, if both account and yuji are missing, the break at
      // account fires first and the message names account only.
      id = R.id.SoldBtn;
      // findChildViewById returns null when no view under rootView has this id. Its result is
      // generic, so the assignment to TextView carries a cast: a view with this id but of another
      // class throws ClassCastException on this line instead of yielding null.
      TextView SoldBtn = ViewBindings.findChildViewById(rootView, id);
      if (SoldBtn == null) {
        break missingId;
      }

      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_line;
      // Assigned to plain View, so this lookup cannot fail on type; only an absent id breaks out
      // here.
      View accountLine = ViewBindings.findChildViewById(rootView, id);
      if (accountLine == null) {
        break missingId;
      }

      id = R.id.available_lllm_space;
      View availableLllmSpace = ViewBindings.findChildViewById(rootView, id);
      if (availableLllmSpace == null) {
        break missingId;
      }

      id = R.id.buyBtn;
      TextView buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.chongzhiBtn;
      TextView chongzhiBtn = ViewBindings.findChildViewById(rootView, id);
      if (chongzhiBtn == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.dangri;
      TextView dangri = ViewBindings.findChildViewById(rootView, id);
      if (dangri == null) {
        break missingId;
      }

      id = R.id.erweima;
      LinearLayout erweima = ViewBindings.findChildViewById(rootView, id);
      if (erweima == null) {
        break missingId;
      }

      id = R.id.erweima_line;
      LinearLayout erweimaLine = ViewBindings.findChildViewById(rootView, id);
      if (erweimaLine == null) {
        break missingId;
      }

      id = R.id.finish_imageView1;
      ImageView finishImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (finishImageView1 == null) {
        break missingId;
      }

      id = R.id.finish_imageView2;
      ImageView finishImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (finishImageView2 == null) {
        break missingId;
      }

      id = R.id.frozen_lllm_space;
      View frozenLllmSpace = ViewBindings.findChildViewById(rootView, id);
      if (frozenLllmSpace == null) {
        break missingId;
      }

      id = R.id.guanggao;
      LinearLayout guanggao = ViewBindings.findChildViewById(rootView, id);
      if (guanggao == null) {
        break missingId;
      }

      id = R.id.headImage;
      // The cast target is the CircleImageView library class, so the view under this id must be
      // that class or a subclass of it.
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.image_item1;
      // The cast target is a project view class, so the layout must declare that class for this
      // id.
      OvalImageCartView imageItem1 = ViewBindings.findChildViewById(rootView, id);
      if (imageItem1 == null) {
        break missingId;
      }

      id = R.id.image_item2;
      OvalImageCartView imageItem2 = ViewBindings.findChildViewById(rootView, id);
      if (imageItem2 == null) {
        break missingId;
      }

      id = R.id.imgdian;
      ImageView imgdian = ViewBindings.findChildViewById(rootView, id);
      if (imgdian == null) {
        break missingId;
      }

      id = R.id.imggu;
      ImageView imggu = ViewBindings.findChildViewById(rootView, id);
      if (imggu == null) {
        break missingId;
      }

      id = R.id.imghe;
      ImageView imghe = ViewBindings.findChildViewById(rootView, id);
      if (imghe == null) {
        break missingId;
      }

      id = R.id.imghuo;
      ImageView imghuo = ViewBindings.findChildViewById(rootView, id);
      if (imghuo == null) {
        break missingId;
      }

      id = R.id.imgtuan;
      ImageView imgtuan = ViewBindings.findChildViewById(rootView, id);
      if (imgtuan == null) {
        break missingId;
      }

      id = R.id.layout_account;
      LinearLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_available_lllm;
      LinearLayout layoutAvailableLllm = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailableLllm == null) {
        break missingId;
      }

      id = R.id.layout_bonus_market;
      LinearLayout layoutBonusMarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutBonusMarket == null) {
        break missingId;
      }

      id = R.id.layout_frozen_lllm;
      LinearLayout layoutFrozenLllm = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrozenLllm == null) {
        break missingId;
      }

      // The three numbered help ids come before layout_helper because a digit sorts before a
      // letter: layout_help1 precedes layout_helper at the character after help.
      id = R.id.layout_help1;
      LinearLayout layoutHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp1 == null) {
        break missingId;
      }

      id = R.id.layout_help2;
      LinearLayout layoutHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp2 == null) {
        break missingId;
      }

      id = R.id.layout_help3;
      LinearLayout layoutHelp3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp3 == null) {
        break missingId;
      }

      id = R.id.layout_helper;
      LinearLayout layoutHelper = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelper == null) {
        break missingId;
      }

      id = R.id.layout_helper_line;
      LinearLayout layoutHelperLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelperLine == null) {
        break missingId;
      }

      id = R.id.layout_invite_code;
      LinearLayout layoutInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteCode == null) {
        break missingId;
      }

      id = R.id.layout_invite_code_line;
      LinearLayout layoutInviteCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteCodeLine == null) {
        break missingId;
      }

      id = R.id.layout_lllm;
      LinearLayout layoutLllm = ViewBindings.findChildViewById(rootView, id);
      if (layoutLllm == null) {
        break missingId;
      }

      id = R.id.layout_permit;
      LinearLayout layoutPermit = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermit == null) {
        break missingId;
      }

      id = R.id.layout_remainder_lllm;
      LinearLayout layoutRemainderLllm = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemainderLllm == null) {
        break missingId;
      }

      id = R.id.layout_task;
      LinearLayout layoutTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutTask == null) {
        break missingId;
      }

      id = R.id.layout_team;
      LinearLayout layoutTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeam == null) {
        break missingId;
      }

      id = R.id.layout_today;
      LinearLayout layoutToday = ViewBindings.findChildViewById(rootView, id);
      if (layoutToday == null) {
        break missingId;
      }

      id = R.id.layout_value;
      LinearLayout layoutValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Ordering compares characters, not numbers, so linearLayout11 is looked up before
      // linearLayout3 because the character 1 sorts before 3.
      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.lllm_line;
      View lllmLine = ViewBindings.findChildViewById(rootView, id);
      if (lllmLine == null) {
        break missingId;
      }

      id = R.id.monthly;
      TextView monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.my_online_line;
      LinearLayout myOnlineLine = ViewBindings.findChildViewById(rootView, id);
      if (myOnlineLine == null) {
        break missingId;
      }

      id = R.id.my_online_shop;
      LinearLayout myOnlineShop = ViewBindings.findChildViewById(rootView, id);
      if (myOnlineShop == null) {
        break missingId;
      }

      id = R.id.my_shop;
      LinearLayout myShop = ViewBindings.findChildViewById(rootView, id);
      if (myShop == null) {
        break missingId;
      }

      id = R.id.my_shop_line;
      LinearLayout myShopLine = ViewBindings.findChildViewById(rootView, id);
      if (myShopLine == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order_complete;
      TextView orderComplete = ViewBindings.findChildViewById(rootView, id);
      if (orderComplete == null) {
        break missingId;
      }

      id = R.id.order_received;
      TextView orderReceived = ViewBindings.findChildViewById(rootView, id);
      if (orderReceived == null) {
        break missingId;
      }

      id = R.id.order_wait_deliver;
      TextView orderWaitDeliver = ViewBindings.findChildViewById(rootView, id);
      if (orderWaitDeliver == null) {
        break missingId;
      }

      id = R.id.order_wait_number1;
      TextView orderWaitNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (orderWaitNumber1 == null) {
        break missingId;
      }

      id = R.id.order_wait_number2;
      TextView orderWaitNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (orderWaitNumber2 == null) {
        break missingId;
      }

      id = R.id.order_wait_number3;
      TextView orderWaitNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (orderWaitNumber3 == null) {
        break missingId;
      }

      id = R.id.order_wait_pay;
      TextView orderWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (orderWaitPay == null) {
        break missingId;
      }

      id = R.id.order_wait_received;
      TextView orderWaitReceived = ViewBindings.findChildViewById(rootView, id);
      if (orderWaitReceived == null) {
        break missingId;
      }

      id = R.id.permit;
      TextView permit = ViewBindings.findChildViewById(rootView, id);
      if (permit == null) {
        break missingId;
      }

      id = R.id.qianbaobtn;
      LinearLayout qianbaobtn = ViewBindings.findChildViewById(rootView, id);
      if (qianbaobtn == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The cast target is SmartRefreshLayout; a plain layout carrying this id would throw
      // ClassCastException at this assignment rather than break out.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.remainder_lllm_space;
      View remainderLllmSpace = ViewBindings.findChildViewById(rootView, id);
      if (remainderLllmSpace == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The cast target is ScrollView, so the layout must declare a ScrollView or a subclass of it
      // under this id.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // settingBtn precedes setting_line because the upper-case B sorts before the underscore; the
      // lookup order follows raw character codes, not case-insensitive order.
      id = R.id.settingBtn;
      LinearLayout settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.setting_line;
      LinearLayout settingLine = ViewBindings.findChildViewById(rootView, id);
      if (settingLine == null) {
        break missingId;
      }

      id = R.id.share_wechat_circle;
      LinearLayout shareWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatCircle == null) {
        break missingId;
      }

      id = R.id.share_wechat_circle_line;
      LinearLayout shareWechatCircleLine = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatCircleLine == null) {
        break missingId;
      }

      id = R.id.shimingrenzhengId;
      LinearLayout shimingrenzhengId = ViewBindings.findChildViewById(rootView, id);
      if (shimingrenzhengId == null) {
        break missingId;
      }

      id = R.id.shimingrenzhengline;
      LinearLayout shimingrenzhengline = ViewBindings.findChildViewById(rootView, id);
      if (shimingrenzhengline == null) {
        break missingId;
      }

      id = R.id.taskMessage;
      TextView taskMessage = ViewBindings.findChildViewById(rootView, id);
      if (taskMessage == null) {
        break missingId;
      }

      id = R.id.taskValue;
      TextView taskValue = ViewBindings.findChildViewById(rootView, id);
      if (taskValue == null) {
        break missingId;
      }

      id = R.id.teamValue;
      TextView teamValue = ViewBindings.findChildViewById(rootView, id);
      if (teamValue == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tixianBtn;
      TextView tixianBtn = ViewBindings.findChildViewById(rootView, id);
      if (tixianBtn == null) {
        break missingId;
      }

      id = R.id.today_deal;
      TextView todayDeal = ViewBindings.findChildViewById(rootView, id);
      if (todayDeal == null) {
        break missingId;
      }

      id = R.id.tv_available_lllm;
      TextView tvAvailableLllm = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableLllm == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_frozen_lllm;
      TextView tvFrozenLllm = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozenLllm == null) {
        break missingId;
      }

      id = R.id.tv_message_number;
      TextView tvMessageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNumber == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_remainder_lllm;
      TextView tvRemainderLllm = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainderLllm == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_sold;
      TextView tvSold = ViewBindings.findChildViewById(rootView, id);
      if (tvSold == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tv_wait_number;
      TextView tvWaitNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitNumber == null) {
        break missingId;
      }

      // wanzhuanzhongying_line is looked up before wanzhuanzhongyingbtn because the underscore
      // sorts before the lower-case b.
      id = R.id.wanzhuanzhongying_line;
      LinearLayout wanzhuanzhongyingLine = ViewBindings.findChildViewById(rootView, id);
      if (wanzhuanzhongyingLine == null) {
        break missingId;
      }

      id = R.id.wanzhuanzhongyingbtn;
      LinearLayout wanzhuanzhongyingbtn = ViewBindings.findChildViewById(rootView, id);
      if (wanzhuanzhongyingbtn == null) {
        break missingId;
      }

      id = R.id.wodefenhongzhi;
      LinearLayout wodefenhongzhi = ViewBindings.findChildViewById(rootView, id);
      if (wodefenhongzhi == null) {
        break missingId;
      }

      id = R.id.wodetuandui;
      LinearLayout wodetuandui = ViewBindings.findChildViewById(rootView, id);
      if (wodetuandui == null) {
        break missingId;
      }

      // A name is looked up before any longer name that extends it, so wodetuandui comes first and
      // this id with the _line suffix comes right after it.
      id = R.id.wodetuandui_line;
      LinearLayout wodetuanduiLine = ViewBindings.findChildViewById(rootView, id);
      if (wodetuanduiLine == null) {
        break missingId;
      }

      // Last lookup. If every earlier id was found and only this one is absent, id still equals
      // R.id.yuji when the break lands, and the error message names it.
      id = R.id.yuji;
      TextView yuji = ViewBindings.findChildViewById(rootView, id);
      if (yuji == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The root is cast to RelativeLayout only here,
      // after all the children, so a root of another class passes every lookup and then throws
      // ClassCastException on this line. The arguments repeat the constructor's parameter order
      // exactly.
      return new MyTabLayoutBinding((RelativeLayout) rootView, SoldBtn, account, accountLine,
          availableLllmSpace, buyBtn, chongzhiBtn, code, copy, dangri, erweima, erweimaLine,
          finishImageView1, finishImageView2, frozenLllmSpace, guanggao, headImage, imageItem1,
          imageItem2, imgdian, imggu, imghe, imghuo, imgtuan, layoutAccount, layoutAvailableLllm,
          layoutBonusMarket, layoutFrozenLllm, layoutHelp1, layoutHelp2, layoutHelp3, layoutHelper,
          layoutHelperLine, layoutInviteCode, layoutInviteCodeLine, layoutLllm, layoutPermit,
          layoutRemainderLllm, layoutTask, layoutTeam, layoutToday, layoutValue, linearLayout,
          linearLayout11, linearLayout3, lllmLine, monthly, myOnlineLine, myOnlineShop, myShop,
          myShopLine, name, orderComplete, orderReceived, orderWaitDeliver, orderWaitNumber1,
          orderWaitNumber2, orderWaitNumber3, orderWaitPay, orderWaitReceived, permit, qianbaobtn,
          refreshLayout, remainderLllmSpace, scrollView, settingBtn, settingLine, shareWechatCircle,
          shareWechatCircleLine, shimingrenzhengId, shimingrenzhengline, taskMessage, taskValue,
          teamValue, textView7, tixianBtn, todayDeal, tvAvailableLllm, tvBuy, tvFrozenLllm,
          tvMessageNumber, tvOrder, tvPurchase, tvRemainderLllm, tvShop, tvSold, tvTransfer,
          tvWaitNumber, wanzhuanzhongyingLine, wanzhuanzhongyingbtn, wodefenhongzhi, wodetuandui,
          wodetuanduiLine, yuji);
    }
    // getResourceName yields the full entry name, for example "com.lanbevan.bj:id/account". That lets
    // the message identify the view even though only its int id is known here.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind and both inflate
    // overloads. The message is the fixed prefix followed by the full resource name of the first
    // missing id, so callers that may bind an incomplete layout must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
