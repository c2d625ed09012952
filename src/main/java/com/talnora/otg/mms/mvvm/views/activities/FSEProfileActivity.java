/*
 * Shows the signed-in employee's profile. After inflating the layout, onCreate sets the toolbar
 * title, then fills the id, name, mobile, reporting-to and coordinator views straight from the
 * session manager. The change-password button is the only click target handled here, and it
 * navigates to ChangePINActivity.
 */
package com.talnora.otg.mms.mvvm.views.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.mms.ui.base.BaseActivity;
import app.ui.navigation.Navigator;

import com.talnora.otg.mms.OTGApplication;
import com.talnora.otg.mms.R;

public class FSEProfileActivity extends BaseActivity {

	public static final String TAG = FSEProfileActivity.class.getSimpleName();

	public AppCompatTextView tvTitleToolbar;
	public AppCompatTextView tvEmpId;
	public AppCompatTextView tvName;
	public AppCompatTextView tvMobile;
	public AppCompatTextView tvReportingTo;
	public AppCompatTextView tvCoordinator;

	public AppCompatButton btnChangePwd;

	private void initController() {

		tvEmpId = findViewById(R.id.tv_emp_id_mock_profile_page);
		tvName = findViewById(R.id.tv_emp_name_mock_profile_page);
		tvMobile = findViewById(R.id.tv_emp_mobile_mock_profile_page);
		tvReportingTo = findViewById(R.id.tv_reporting_to_mock_profile_page);
		tvCoordinator = findViewById(R.id.tv_coordinator_mobile_profile_page);


		tvEmpId.setText(OTGApplication.getSessionManager(getApplicationContext()).getEmpId());
		tvName.setText(OTGApplication.getSessionManager(getApplicationContext()).getEmpName());
		tvMobile.setText(OTGApplication.getSessionManager(getApplicationContext()).getMobileNumber());

		tvReportingTo.setText(OTGApplication.getSessionManager(getApplicationContext()).getReportingTo());
		tvCoordinator.setText(OTGApplication.getSessionManager(getApplicationContext()).getCoOrdinatorMobile());


		btnChangePwd = findViewById(R.id.button_change_pwd_profile_page);
		// The activity itself is the listener, so taps on this button reach onClick below.
		btnChangePwd.setOnClickListener(this);

	}


	private void initToolbar() {
		tvTitleToolbar = findViewById(R.id.tv_title_tool_bar);
		tvTitleToolbar.setText(getResources().getString(R.string.txt_profile));
	}

	@Override
	public void onClick(View v) {
		// The superclass handler runs first. Only the change-password button is handled here, and
		// any other id falls through with no effect.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.button_change_pwd_profile_page:
				Navigator.redirectTo(
					this,
					ChangePINActivity.class,
					true, false, null);
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_activity_profile);
		// Both methods look views up in the inflated layout, so they must run after
		// setContentView.
		initToolbar();
		initController();
	}

}
