package com.nornedex.notificationtool.cp;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appizona.yehiahd.fastsave.FastSave;
import com.nornedex.notificationtool.cp.databinding.ActivityConsentBinding;

/**
 * Tells how ads use data. btnDeactivate withdraws the consent; it is saved in FastSave and
 * AdNetworkClass asks for no ads from then on.
 */
public class ConsentActivity extends AppCompatActivity {
    /**
     * FastSave key, true once the user has withdrawn consent.
     */
    public static final String CONSENT_WITHDRAWN = "CONSENT_WITHDRAWN";

    ActivityConsentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConsentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.txtHeader.setText(R.string.home_consent_header);
        binding.txtData.setText(R.string.home_consent_data);
        binding.txtData1.setText(R.string.home_consent_data1);
        binding.txtData2.setText(R.string.home_consent_data2);

        // Once withdrawn there is nothing left to withdraw.
        binding.btnDeactivate.setEnabled(!FastSave.getInstance().getBoolean(CONSENT_WITHDRAWN, false));
        binding.btnDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FastSave.getInstance().saveBoolean(CONSENT_WITHDRAWN, true);
                binding.btnDeactivate.setEnabled(false);
                Toast.makeText(ConsentActivity.this, R.string.home_consent_withdrawn, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
