/*
 * Hosts DetailFragment for the session id given in the launch intent, and closes when the back
 * button is pressed.
 */
package com.evronia.trans.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.ViewIds;

import app.binding.ContainerBinding;

public class DetailActivity extends AppCompatActivity {

    private ContainerBinding binding;

    private void showDetailFragment() {
        long sessionId = getIntent().getLongExtra(DetailFragment.EXTRA_SESSION, -1);
        // -1 is the default when the extra is missing, so a missing or negative id shows nothing.
        if (sessionId < 0)
            return;

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // After recreation the fragment manager restores the tagged fragment, so it is shown again
        // instead of a second copy being added.
        Fragment existing = fm.findFragmentByTag("detail_fragment");
        if (existing != null) {
            ft.show(existing);
        } else {
            DetailFragment fragment = DetailFragment.newInstance(sessionId);
            ft.add(ViewIds.fragment_container, fragment, "detail_fragment");
        }
        ft.commit();
    }

    public void clickButton(View v) {
        // Only the back button is handled, and other views are ignored.
        if (v.getId() == ViewIds.btn_back)
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showDetailFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
