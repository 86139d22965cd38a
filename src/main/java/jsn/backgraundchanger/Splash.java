package jsn.backgraundchanger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import unnamed.AppItem;

/**
 * The home screen: the way to pick a photo and to the saved pictures, and the promoted apps.
 */
public class Splash extends Activity {
    /** The promoted apps; fetchApps replaces what it holds. */
    public static ArrayList<AppItem> splashApps = new ArrayList<AppItem>();
    /** Where the promoted-apps list is fetched from. Runs and tests point it at a server of their own. */
    public static String appsJsonUrl = "https://example.com/promoted_apps.json";

    private GridView appGrid;

    /**
     * Fetches the JSON list at url: an array of objects with name, icon, play and more. An icon
     * address is taken relative to the list's. A failed fetch leaves the list empty.
     */
    public static ArrayList<AppItem> fetchApps(Context context, String url) {
        ArrayList<AppItem> apps = new ArrayList<AppItem>();
        try {
            URL listUrl = new URL(url);
            InputStream in = listUrl.openStream();
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            in.close();
            for (int i = 0; i < array.length(); i++) {
                JSONObject app = array.getJSONObject(i);
                apps.add(new AppItem(app.getString("name"), new URL(listUrl, app.getString("icon")).toString(),
                        app.getString("play"), app.getString("more")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            apps.clear();
        }
        splashApps.clear();
        splashApps.addAll(apps);
        return splashApps;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Splash.this, Main2Activity.class));
            }
        });
        findViewById(R.id.btn_creations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Splash.this, MyCreationActivity.class));
            }
        });

        appGrid = (GridView) findViewById(R.id.grid_apps);
        appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(splashApps.get(i).getPlayUrl())));
            }
        });
        // The list is fetched off the main thread and shown once it is in.
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetchApps(getApplicationContext(), appsJsonUrl);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        appGrid.setAdapter(new Exit_Activity.AppAdapter(Splash.this, splashApps));
                    }
                });
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Exit_Activity.class));
    }
}
