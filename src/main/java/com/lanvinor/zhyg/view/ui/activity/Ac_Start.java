/*
 * Splash screen that shows a layout for three seconds on a background thread, then opens Ac_Main
 * and finishes itself. Nothing is loaded in initData or initListener, so the delay alone drives
 * the move to the next screen.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.content.Intent;
import android.widget.ImageView;

import com.lanvinor.zhyg.R;

public class Ac_Start extends Ac_Base {
    private ImageView image_view;
    private Thread splashThread;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac__start);
        image_view= (ImageView) findViewById(R.id.image_view);

        splashThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    startActivity(new Intent(Ac_Start.this,Ac_Main.class));
                    finish();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        splashThread.start();

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashThread != null) {
            // Interrupting the sleeping thread makes Thread.sleep throw InterruptedException, so a
            // screen destroyed within the three seconds skips opening Ac_Main.
            splashThread.interrupt();
        }
    }
}
