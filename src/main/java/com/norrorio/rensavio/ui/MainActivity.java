/*
 * Hosts three tab fragments in one container and switches between them with showTab. onCreate adds
 * all three hidden in a single transaction and then shows the first. showTab shows the chosen
 * fragment, hides the rest, marks its button as selected and sets finishOnBack for Back handling.
 */
package com.norrorio.rensavio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lexing.dream.interpretation.R;

import app.dream.history.DreamInputFragment;
import app.dream.history.HistoryFragment;
import app.dream.history.MineFragment;

/**
 * The main screen: the Input, History and Mine tabs. The tabs are shown and hidden, not replaced,
 * so each keeps its state and gets onHiddenChanged.
 */
public final class MainActivity extends AppCompatActivity {

    /** True while the Input tab is shown: Back then finishes; on the other tabs it returns to Input. */
    public boolean finishOnBack = true;

    public Fragment[] tabs;
    public TextView[] tabButtons;
    /**
     * -1 matches no tab, so the first showTab(0) is not skipped by the early return.
     */
    public int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabButtons = new TextView[]{findViewById(R.id.tab_input), findViewById(R.id.tab_history), findViewById(R.id.tab_mine)};
        tabs = new Fragment[]{new DreamInputFragment(), new HistoryFragment(), new MineFragment()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // Each fragment is added under the tags "tab0" to "tab2" and hidden in the same
            // transaction, so none appears before showTab picks one.
            transaction.add(R.id.main_container, tabs[i], "tab" + i).hide(tabs[i]);
            final int index = i;
            tabButtons[i].setOnClickListener(v -> showTab(index));
        }
        // commitNow applies the adds at once, so showTab(0) below can already read isHidden on
        // every fragment.
        transaction.commitNow();
        showTab(0);
    }

    public void showTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == index) {
                transaction.show(tabs[i]);
            } else if (!tabs[i].isHidden()) {
                // Only fragments that are still visible get hidden, so an already hidden tab gets
                // no extra hide.
                transaction.hide(tabs[i]);
            }
            tabButtons[i].setSelected(i == index);
        }
        transaction.commitNow();
        currentTab = index;
        finishOnBack = index == 0;
    }

    /** Back on the History or Mine tab: return to the Input tab. */
    public void handleBack() {
        showTab(0);
    }
}
