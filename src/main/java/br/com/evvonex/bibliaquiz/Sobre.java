package br.com.evvonex.bibliaquiz;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class Sobre {
	
	private static final String PACKGAGE = "br.com.evvonex.bibliaquiz";

	public static void mostrar(final Context context) {
		String versionName = "";
		PackageInfo pInfo = null;
		try {
			// Looks up this app's own package. If the lookup fails, the message shows an empty
			// version.
			pInfo = context.getPackageManager().getPackageInfo(PACKGAGE,
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
		}
		if (pInfo != null) {
			versionName = pInfo.versionName;
		}

		AlertDialog ad = new AlertDialog.Builder(context).create();
		ad.setTitle(R.string.app_name);
		ad.setMessage("Version: " + versionName + "\n\u00A9 2014 Quizware Studio");
		ad.setIcon(R.drawable.ic_launcher);
		ad.setButton("OK", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

			}
		});
		
		
		// The second button builds its text from the app name and the store link for this package.
		ad.setButton2("Share", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "Check the app " + context.getText(R.string.app_name) + " for Android!!!   https://play.google.com/store/apps/details?id=" + PACKGAGE ;
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
				context.startActivity(Intent.createChooser(sharingIntent, "Share with:"));
				
			}
		});
		
		ad.show();
	}
}
