/*
 * Hosts the music fragment and starts an album search on each click of the search button, handing
 * the typed artist and album to the fragment on a new background thread.
 */
package com.garmerex.dynamicrng;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

public class MainActivity extends FragmentActivity {
	private final MusicFragment fragment = new MusicFragment();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();

		findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both fields are read here on the UI thread and captured as finals, so the
				// background thread never touches the views.
				final String artist = ((EditText) findViewById(R.id.artist)).getText().toString();
				final String album = ((EditText) findViewById(R.id.album)).getText().toString();
				new Thread(new Runnable() {

					@Override
					public void run() {
						// Each click starts its own thread.
						fragment.updateList(artist, album);
					}
				}).start();
			}
		});
	}
}
