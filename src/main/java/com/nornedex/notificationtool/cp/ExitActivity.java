/*
 * Shows the exit question, and either button closes this screen: one also closes the screens below
 * it, the other only this one.
 */
package com.nornedex.notificationtool.cp;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.notificationtool.cp.databinding.ActivityExitBinding;

/**
 * Opened by back on home. Yes leaves the app (this screen and home close), No returns to home.
 */
public class ExitActivity extends AppCompatActivity {
    ActivityExitBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.appExitBtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity finishes this activity and every activity below it in the task
                // with the same affinity, so home closes too instead of showing again.
                finishAffinity();
            }
        });

        binding.appExitBtnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish closes only this screen, which uncovers the home activity that opened it.
                finish();
            }
        });
    }
}
