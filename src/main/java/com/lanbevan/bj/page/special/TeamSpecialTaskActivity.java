/*
 * Switches two fragments in one container by hiding and showing them instead of replacing them, so
 * each keeps its state while the other is on screen. The fragments are tagged when added, so after
 * the activity is recreated onCreate finds them again by tag instead of adding duplicates. showTab
 * also sets the title and the colours of the two tab bars to match the visible tab.
 */
package com.lanbevan.bj.page.special;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanbevan.bj.R;
import com.lanbevan.bj.base.BaseActivity;
import com.lanbevan.bj.databinding.ActivityTeamSpecialTaskBinding;
import com.lanbevan.bj.page.user.task.TaskShenHeSpecialFragment;

/**
 * Two tabs for the publisher of exclusive and rookie tasks: publish (PublishSpecialFragment, which
 * reads the team size from key_number) and review the submissions (TaskShenHeSpecialFragment).
 */
public class TeamSpecialTaskActivity extends BaseActivity {

    private ActivityTeamSpecialTaskBinding binding;
    /**
     * current is the fragment on screen; it starts null so the first showTab always commits.
     */
    private Fragment publish, review, current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeamSpecialTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(v -> finish());
        binding.rlPublishTask.setOnClickListener(v -> showTab(true));
        binding.rlReviewTask.setOnClickListener(v -> showTab(false));
        // Non-null only when the fragment manager restored them, for example after a configuration
        // change.
        publish = getSupportFragmentManager().findFragmentByTag("publish");
        review = getSupportFragmentManager().findFragmentByTag("review");
        showTab(true);
    }

    private void showTab(boolean isPublish) {
        Fragment to = isPublish ? publish : review;
        // Each fragment is created at most once and kept in its field for later switches.
        if (to == null) {
            to = isPublish ? new PublishSpecialFragment() : new TaskShenHeSpecialFragment();
            if (isPublish) publish = to; else review = to;
        }
        // Tapping the tab already shown does nothing.
        if (to == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment other = isPublish ? review : publish;
        // The other fragment is hidden only if it was added; on first open review is still null.
        if (other != null && other.isAdded()) transaction.hide(other);
        // A new fragment is added under its tag so findFragmentByTag can find it after recreation.
        if (to.isAdded()) transaction.show(to); else transaction.add(R.id.fragment_content, to, isPublish ? "publish" : "review");
        transaction.commit();
        current = to;
        // Only the background colours tell the tabs apart; both labels stay white.
        binding.tvTitleBar.setText(isPublish ? "发布任务" : "审核任务");
        binding.rlPublishTask.setBackgroundColor(getResources().getColor(isPublish ? R.color.bg_main : R.color.text_666));
        binding.rlReviewTask.setBackgroundColor(getResources().getColor(isPublish ? R.color.text_666 : R.color.bg_main));
        binding.tvPublishTask.setTextColor(getResources().getColor(R.color.white));
        binding.tvReviewTask.setTextColor(getResources().getColor(R.color.white));
    }
}
