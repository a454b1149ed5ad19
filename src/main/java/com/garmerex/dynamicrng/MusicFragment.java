/*
 * Shows album rows parsed from a web page's table in a list. updateList URL-encodes the artist and
 * album into a query, downloads the page with Jsoup and turns its table rows into Album objects.
 * It then hands them to updateFragment on the UI thread, which installs a new CustomAdapter with a
 * fade-in layout animation. The ListView and WebView are captured when the view is created, and
 * the WebView is exposed through getWebView.
 */
package com.garmerex.dynamicrng;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.webkit.WebView;
import android.widget.ListView;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MusicFragment extends Fragment {
	private WebView webview;
	private ListView lv;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	      Bundle savedInstanceState) {

		View rootView = inflater
		      .inflate(R.layout.fragment_calendar, container, false);
		lv = rootView.findViewById(R.id.listView1);
		webview = rootView.findViewById(R.id.webView);

		// Create a ContextMenu for the ListView
		registerForContextMenu(lv);

		return rootView;
	}

	public WebView getWebView() {
		return webview;
	}

	/**
	 * Replaces the list's adapter with one over the given albums, so it must run on the UI thread
	 * because it touches views.
	 */
	public void updateFragment(List<Album> albums) {

		AnimationSet set = new AnimationSet(true);

		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(200);
		set.addAnimation(animation);

		// The 0.5 delay is a fraction of the 200 ms duration, so each row starts fading in 100 ms
		// after the one before it.
		LayoutAnimationController controller = new LayoutAnimationController(
		      set, 0.5f);

		// Found through the hosting activity, so the fragment must be attached when this runs.
		ListView lv = getActivity().findViewById(R.id.listView1);
		lv.setLayoutAnimation(controller);
		CustomAdapter adapter = new CustomAdapter(getActivity(), albums, this);

		lv.setAdapter(adapter);
		registerForContextMenu(lv);

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	/**
	 * Makes a blocking network request on the calling thread; an IOException is printed and leaves
	 * the list unchanged.
	 */
	public void updateList(String artist, String album) {

		List<Album> result = new ArrayList<Album>();
		try {
			String s = "http://dr.loudness-war.info/album/list?artist="
			      + URLEncoder.encode(artist, "UTF-8") + "&album=" + URLEncoder.encode(album, "UTF-8");

			Document doc = Jsoup.connect(s).get();
			Elements tables = doc.select("table");
			String textTable = "";
			Elements rows = tables.select(":not(thead) tr");

			// Starts at index 2, skipping the first two selected rows.
			for (int i = 2; i < rows.size(); i++) {
				Element row = rows.get(i);

				Elements cols = row.select("td");

				Album resultAlbum = new Album();

				// Only rows with at least eight cells are read, with cells 0 to 7 mapped to
				// artist, album, year, three integers, codec and source. A row whose year or any
				// of the integers fails Integer.parseInt, such as an empty cell, is dropped,
				// because the add comes after the parses.
				if (cols.size() > 7) {
					try {
						resultAlbum.setArtist(cols.get(0).text());
						resultAlbum.setAlbum(cols.get(1).text());
						resultAlbum.setYear(Integer.parseInt(cols.get(2).text()));
						resultAlbum.setAverageDR(Integer.parseInt(cols.get(3).text()));
						resultAlbum.setMinimumDR(Integer.parseInt(cols.get(4).text()));
						resultAlbum.setMaximumDR(Integer.parseInt(cols.get(5).text()));
						resultAlbum.setCodec(cols.get(6).text());
						resultAlbum.setSource(cols.get(7).text());
						result.add(resultAlbum);
					} catch (NumberFormatException e) {

					}
				}

				for (int j = 0; j < cols.size(); j++) {

					textTable += cols.get(j).text();
				}
				textTable += " || ";
			}
			// Skips the UI update if the fragment was detached from its activity before the
			// download finished.
			if (getActivity() != null)
				getActivity().runOnUiThread(new Runnable() {
					public void run() {
						updateFragment(result);
					}
				});

			int total = 0;

			for (int j = 0; j < result.size(); j++) {

				total += result.get(j).getAverageDR();

			}
			try {
				// Division by zero when no albums were found is swallowed
				int averageDr = total / result.size();
			} catch (Exception e) {

			}

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
