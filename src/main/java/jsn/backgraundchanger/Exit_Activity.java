/*
 * Shows an exit confirmation screen with a grid of promoted apps supplied by Splash. The grid uses
 * Splash.splashApps when it has entries and otherwise a list from Splash.fetchApps; an exception
 * there is caught and leaves the grid with no adapter. Grid taps and the more button open links
 * taken from Splash.splashApps, but only while a network is active. Yes finishes this activity and
 * those below it with the same affinity and sends an ACTION_CLOSE broadcast, no goes back to
 * Splash, and the back key is ignored.
 */
package jsn.backgraundchanger;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppItem;
import unnamed.ImageLoader;

public class Exit_Activity extends Activity {
	/**
	 * Adapter over a list of AppItem that the caller owns. It keeps the reference, so rows built
	 * later follow that list's current order.
	 */
	public static class AppAdapter extends BaseAdapter {
		Context context;
		LayoutInflater inflater;
		ArrayList<AppItem> apps;

		public AppAdapter(Context context, ArrayList<AppItem> apps) {
			this.context = context;
			this.apps = apps;
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return apps.size();
		}

		@Override
		public Object getItem(int i) {
			// Returns the position itself, not the AppItem.
			return i;
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {

			ViewHolder holder;
			// A recycled row reuses the holder stored in its tag, but the views are still looked
			// up again on every call.
			if (view == null) {
				holder = new ViewHolder();
				view = inflater.inflate(R.layout.splash_adview_listitem, null);
				view.setTag(holder);
			} else holder = (ViewHolder) view.getTag();

			holder.icon = (ImageView) view.findViewById(R.id.appicon);
			holder.name = (TextView) view.findViewById(R.id.appname);

			holder.name.setText(apps.get(i).getName());

			ImageLoader.with(context)
					.load(apps.get(i).getIconUrl())
					.into(holder.icon);

			return view;
		}

		class ViewHolder {
			TextView name;
			ImageView icon;

			private ViewHolder() {
			}
		}
	}

	CardView noButton;
	CardView yesButton;
	private GridView appGrid;
	AppAdapter appAdapter;

	/**
	 * True only when there is an active network that is connected or connecting. Any exception
	 * counts as no network.
	 */
	public boolean isNetworkAvailable() {
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if ((networkInfo != null) && (networkInfo.isConnectedOrConnecting())) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Empty on purpose, so the user has to choose yes or no.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	@TargetApi(Build.VERSION_CODES.M)
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.exit_layout);


		yesButton = (CardView) findViewById(R.id.btnyes);
		noButton = (CardView) findViewById(R.id.btnno);
		appGrid = (GridView) findViewById(R.id.list_exit);

		try {
			if (Splash.splashApps.size() >= 1) {
				appAdapter = new AppAdapter(this, Splash.splashApps);
				appGrid.setAdapter(appAdapter);
				// The shuffle runs on the same list the adapter holds, so it reorders the grid,
				// and item taps, which also index Splash.splashApps, still match what is shown.
				Collections.shuffle(Splash.splashApps);
			} else if (Splash.fetchApps(getApplicationContext(), Splash.appsJsonUrl) != null && Splash.fetchApps(getApplicationContext(), Splash.appsJsonUrl).size() > 0) {
				appAdapter = new AppAdapter
						(Exit_Activity.this, Splash.fetchApps(getApplicationContext(), Splash.appsJsonUrl));
				appGrid.setAdapter(appAdapter);
			}

		} catch (Exception e) {

		}


		appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if (isNetworkAvailable()) {
					try {
						// Position i is looked up in Splash.splashApps. Any exception, such as an
						// index out of range, is swallowed and the tap does nothing.
						Uri uri = Uri.parse(Splash.splashApps.get(i).getPlayUrl());
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);

					} catch (Exception e) {

					}
				} else {
					Toast.makeText(Exit_Activity.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
				}

			}
		});

		// action listeners
		yesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@SuppressLint("NewApi")
			public void onClick(View view) {
				try {
					// finishAffinity needs API 16, which is why NewApi is suppressed on this
					// handler.
					finishAffinity();
					sendBroadcast(new Intent("ACTION_CLOSE"));
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		noButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					Intent intent = new Intent(Exit_Activity.this, Splash.class);
					// CLEAR_TOP goes back to an existing Splash in the task and removes the
					// activities above it.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					Exit_Activity.this.startActivity(intent);
					Exit_Activity.this.finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		findViewById(R.id.btnmore).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isNetworkAvailable()) {
					try {
						// Uses the first app's more link. An empty list throws, and the exception
						// is swallowed silently.
						Uri uri = Uri.parse(Splash.splashApps.get(0).getMoreUrl());
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);

					} catch (Exception e) {

					}
				} else {
					Toast.makeText(getApplicationContext(), "No Internet Connection Available", Toast.LENGTH_SHORT).show();
				}

			}
		});
	}
}
