package com.lanvinor.zhyg.jobs;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.view.ui.activity.Ac_Main;
import com.lanvinor.zhyg.view.ui.activity.Ac_Start;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** J1, J19: the launcher opens the main screen and the home tab fills from the backend. */
public class HomeJobsTest extends JobHarness {

    @Test
    public void launcherOpensMainWithHomeListsLoaded() {
        Ac_Start start = launch(Ac_Start.class);
        Ac_Main main = follow(start, Ac_Main.class);
        RecyclerView cars = main.findViewById(R.id.rcv_home);
        waitUntil("home cars", () -> cars.getAdapter() != null && cars.getAdapter().getItemCount() > 0);
    }
}
