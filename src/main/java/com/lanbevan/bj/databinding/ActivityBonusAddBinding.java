/*
 * Gives typed access to every view that bind requires in the activity_bonus_add layout, whose root
 * is a LinearLayout. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up twenty-one child ids in a fixed order, then either calls the private constructor
 * or throws on the first id it cannot find. Every field is assigned once in that constructor, so
 * an instance refers to one tree for its whole life.
 */
package com.lanbevan.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbevan.bj.R;

public final class ActivityBonusAddBinding implements ViewBinding {
  /**
   * The top of the bound tree, exposed only through getRoot. bind casts the view it receives to
   * LinearLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View divider2;

  /**
   * etBuyNumber, etBuyPrice, etSlodPrice, etSoldNumber and etSoldNumber1 are separate fields, each
   * found by its own id in bind. The layout must therefore define all five ids, both
   * et_sold_number and et_sold_number1 included.
   */
  @NonNull
  public final EditText etBuyNumber;

  @NonNull
  public final EditText etBuyPrice;

  @NonNull
  public final EditText etSlodPrice;

  @NonNull
  public final EditText etSoldNumber;

  @NonNull
  public final EditText etSoldNumber1;

  @NonNull
  public final LinearLayout layoutBuy;

  @NonNull
  public final LinearLayout layoutSold;

  @NonNull
  public final ProgressBar loadingSubmit;

  @NonNull
  public final Button submit;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInfoBuy;

  @NonNull
  public final TextView tvInfoSold;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSold;

  @NonNull
  public final TextView tvTask;

  /**
   * Called only from bind, after every lookup has succeeded, so no argument is null. Many
   * parameters share a type, so a reordered argument would still compile but would wire the wrong
   * view to a field.
   */
  private ActivityBonusAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull View divider2, @NonNull EditText etBuyNumber, @NonNull EditText etBuyPrice,
      @NonNull EditText etSlodPrice, @NonNull EditText etSoldNumber,
      @NonNull EditText etSoldNumber1, @NonNull LinearLayout layoutBuy,
      @NonNull LinearLayout layoutSold, @NonNull ProgressBar loadingSubmit, @NonNull Button submit,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvBuy, @NonNull TextView tvContent,
      @NonNull TextView tvInfoBuy, @NonNull TextView tvInfoSold, @NonNull TextView tvLast,
      @NonNull TextView tvNotice, @NonNull TextView tvSale, @NonNull TextView tvSold,
      @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.back = back;
    this.divider2 = divider2;
    this.etBuyNumber = etBuyNumber;
    this.etBuyPrice = etBuyPrice;
    this.etSlodPrice = etSlodPrice;
    this.etSoldNumber = etSoldNumber;
    this.etSoldNumber1 = etSoldNumber1;
    this.layoutBuy = layoutBuy;
    this.layoutSold = layoutSold;
    this.loadingSubmit = loadingSubmit;
    this.submit = submit;
    this.titleLayout = titleLayout;
    this.tvBuy = tvBuy;
    this.tvContent = tvContent;
    this.tvInfoBuy = tvInfoBuy;
    this.tvInfoSold = tvInfoSold;
    this.tvLast = tvLast;
    this.tvNotice = tvNotice;
    this.tvSale = tvSale;
    this.tvSold = tvSold;
    this.tvTask = tvTask;
  }

  /**
   * Returns the LinearLayout that bind received, whose descendants the public fields point to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the new tree stays detached and no
   * container supplies layout parameters for its root.
   */
  @NonNull
  public static ActivityBonusAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, so parent only supplies layout parameters, then adds
   * the root by hand when asked. If attachToParent is true, parent must be non-null or addView
   * throws NullPointerException. Because addView runs before bind, a failed bind still leaves the
   * root attached.
   */
  @NonNull
  public static ActivityBonusAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bonus_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets the first failed lookup break out while id still holds the id that was
   * missing. For example, if back is found but nothing carries R.id.divider2, the method throws
   * with divider2's resource name, and the later ids are never checked.
   */
  @NonNull
  public static ActivityBonusAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back;
      // Searches the views beneath rootView, not rootView itself. A view that has this id but is
      // not an ImageView fails the assignment with ClassCastException before the null check runs.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.et_buy_number;
      EditText etBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBuyNumber == null) {
        break missingId;
      }

      id = R.id.et_buy_price;
      EditText etBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (etBuyPrice == null) {
        break missingId;
      }

      id = R.id.et_slod_price;
      EditText etSlodPrice = ViewBindings.findChildViewById(rootView, id);
      if (etSlodPrice == null) {
        break missingId;
      }

      id = R.id.et_sold_number;
      EditText etSoldNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSoldNumber == null) {
        break missingId;
      }

      id = R.id.et_sold_number1;
      EditText etSoldNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (etSoldNumber1 == null) {
        break missingId;
      }

      id = R.id.layout_buy;
      LinearLayout layoutBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.layout_sold;
      LinearLayout layoutSold = ViewBindings.findChildViewById(rootView, id);
      if (layoutSold == null) {
        break missingId;
      }

      id = R.id.loadingSubmit;
      ProgressBar loadingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (loadingSubmit == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_info_buy;
      TextView tvInfoBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoBuy == null) {
        break missingId;
      }

      id = R.id.tv_info_sold;
      TextView tvInfoSold = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSold == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_sold;
      TextView tvSold = ViewBindings.findChildViewById(rootView, id);
      if (tvSold == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      // Reached only once all twenty-one lookups have returned non-null views.
      return new ActivityBonusAddBinding((LinearLayout) rootView, back, divider2, etBuyNumber,
          etBuyPrice, etSlodPrice, etSoldNumber, etSoldNumber1, layoutBuy, layoutSold, loadingSubmit,
          submit, titleLayout, tvBuy, tvContent, tvInfoBuy, tvInfoSold, tvLast, tvNotice, tvSale,
          tvSold, tvTask);
    }
    // Resolves the failed id to its full resource name for the message. An id with no resource
    // entry makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
