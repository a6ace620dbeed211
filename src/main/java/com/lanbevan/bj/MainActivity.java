/*
 * Runs the tabbed main screen. Checking a radio button calls showTab. showTab reuses the tab's
 * fragment from tabFragments, or finds it in the fragment manager by its "main_tab_" tag, or makes
 * it with newTab. It then hides the previous page and shows or adds the chosen one in a single
 * transaction. current and tabFragments are the state carried between calls, and onActivityResult
 * reads tabFragments to find the cart.
 */
package com.lanbevan.bj;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.dailog.AgreementDialog;
import com.lanbevan.bj.data.goods.AddressData;
import com.lanbevan.bj.page.my.MyFragment;
import com.lanbevan.bj.page.shop.HomeFragment;
import com.lanbevan.bj.page.shop.ShopFragment;
import com.lanbevan.bj.page.shop.cart.ShopCartFragment;
import com.lanbevan.bj.page.special.RookieTaskFragment;
import com.lanbevan.bj.utils.SharePreferencesUtils;

/**
 * The launcher: the tab bar rg_tab switches the page shown in fl_main. On the first launch the
 * consent dialog comes first.
 */
public class MainActivity extends BaseActivity {

    /**
     * Maps each checked radio button id to its page. showTab fills it lazily, so a tab never
     * chosen has no entry, and onActivityResult then finds no cart and does nothing.
     */
    private final SparseArray<Fragment> tabFragments = new SparseArray<>();
    /**
     * The page now shown. It is null until the first showTab, which then hides every restored tab
     * page instead of one previous page.
     */
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup tabs = findViewById(R.id.rg_tab);
        tabs.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        // The listener is set first, so this check already runs showTab and the screen opens on
        // the rb_e page.
        tabs.check(R.id.rb_e);
        // The flag defaults to true when never stored, so the dialog shows on every launch until
        // first_launch is stored as false. The dialog's callback is empty, so closing it changes
        // nothing here.
        if (SharePreferencesUtils.getBoolean(this, "first_launch", true)) {
            new AgreementDialog().show(getSupportFragmentManager(), () -> { });
        }
    }

    /**
     * The page of each tab, made when the tab is first chosen.
     */
    private Fragment newTab(int checkedId) {
        if (checkedId == R.id.rb_a) {
            return new HomeFragment();
        } else if (checkedId == R.id.rb_b) {
            return new ShopFragment();
        } else if (checkedId == R.id.rb_c) {
            return new ShopCartFragment();
        } else if (checkedId == R.id.rb_d) {
            return new RookieTaskFragment();
        } else if (checkedId == R.id.rb_e) {
            return new MyFragment();
        }
        // An unknown id gives null, and showTab then leaves the shown page as it is.
        return null;
    }

    /**
     * The cart tab starts the address picker (100) and the spec image preview (500) from this
     * activity: their results go to the cart.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment cart = tabFragments.get(R.id.rb_c);
        // Nothing happens on a cancelled result, on a missing Intent, or when the cart tab was
        // never opened, because there is then no cached ShopCartFragment.
        if (resultCode != RESULT_OK || data == null || !(cart instanceof ShopCartFragment)) {
            return;
        }
        // For 100 the extra "result" is the chosen AddressData. For 500 the chosen index and
        // sub_index are read, each 0 when absent.
        if (requestCode == 100) {
            ((ShopCartFragment) cart).updateAddress((AddressData) data.getSerializableExtra("result"));
        } else if (requestCode == 500) {
            ((ShopCartFragment) cart).updateIndex(data.getIntExtra("index", 0), data.getIntExtra("sub_index", 0));
        }
    }

    private void showTab(int checkedId) {
        // The lookup goes to the cache first, then to a fragment the system restored after a
        // recreate (found by its tag), and only then to a new one. This order keeps a second copy
        // of a restored page from being added.
        Fragment fragment = tabFragments.get(checkedId);
        if (fragment == null) {
            fragment = getSupportFragmentManager().findFragmentByTag("main_tab_" + checkedId);
        }
        if (fragment == null) {
            fragment = newTab(checkedId);
            if (fragment == null) {
                return;
            }
        }
        // A restored fragment found by its tag is cached here, so the tag lookup happens at most
        // once per tab.
        tabFragments.put(checkedId, fragment);
        // Choosing the page already shown needs no transaction.
        if (fragment == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Normally only the previous page is hidden. On the first call after a recreate current is
        // null, so every restored main_tab_ page except the chosen one is hidden instead;
        // otherwise they would stay visible under it.
        if (current != null) {
            transaction.hide(current);
        } else {
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored != fragment && restored.getTag() != null && restored.getTag().startsWith("main_tab_")) {
                    transaction.hide(restored);
                }
            }
        }
        // An added fragment is only shown again and keeps its state. A new one is added to fl_main
        // under the tag that later lookups use.
        if (fragment.isAdded()) {
            transaction.show(fragment);
            if (fragment instanceof ShopCartFragment) {
                ((ShopCartFragment) fragment).updateList(); // the cart may have changed meanwhile
            }
        } else {
            transaction.add(R.id.fl_main, fragment, "main_tab_" + checkedId);
        }
        // commit is asynchronous, so the hide, show or add takes effect after this method returns.
        transaction.commit();
        current = fragment;
    }
}
