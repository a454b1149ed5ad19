/*
 * Runs the app under Robolectric to check the launch flow and album search end to end. The splash
 * test checks that the launcher starts the splash screen, which starts the main activity with fade
 * transitions and finishes at exactly 2 seconds. The search helper fills both text fields, clicks
 * search and waits for the list to get an adapter. The remaining tests check the row counts and
 * row text, and that a failed connection leaves the list with no adapter.
 */
package com.garmerex.dynamicrng;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void launcherShowsSplashThenMainActivity() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
		      .getLaunchIntentForPackage("com.garmerex.dynamicrng");
		assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).create().get();
		ShadowActivity shadow = shadowOf(splash);
		// At 1999 ms nothing has started yet; one more millisecond must trigger it, pinning the
		// delay to exactly 2000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(1999, TimeUnit.MILLISECONDS);
		assertNull(shadow.getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
		assertEquals(MainActivity.class.getName(),
		      shadow.getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals(R.layout.activityfadein, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.layout.splashfadeout, shadow.getPendingTransitionExitAnimationResourceId());
	}

	private ListAdapter search(String artist, String album) throws InterruptedException {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		((EditText) activity.findViewById(R.id.artist)).setText(artist);
		((EditText) activity.findViewById(R.id.album)).setText(album);
		activity.findViewById(R.id.search).performClick();
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		// Polls up to 100 times at 50 ms, about 5 seconds, idling the main looper so work posted
		// from the search thread runs; returns null if no adapter appears.
		for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return list.getAdapter();
	}

	@Test
	public void searchListsTheMatchingFullRows() throws Exception {
		// Lower-case "metallica" still matches, and a partial name such as "& Garfunkel" finds its
		// album.
		ListAdapter albums = search("metallica", "");
		assertEquals(2, albums.getCount());
		assertEquals("Metallica - Death Magnetic (2008) DR3 (1-5) MP3 CD", albums.getItem(0).toString());
		ListAdapter bookends = search("& Garfunkel", "");
		assertEquals(1, bookends.getCount());
		assertTrue(bookends.getItem(0).toString().contains("Bookends"));
		assertTrue(search("Pink Floyd", "dark side").getItem(0).toString().contains("Dark Side"));
		// With no match the adapter is empty but present, unlike a failed connection.
		assertEquals(0, search("Nobody", "").getCount());
	}

	@Test
	public void failedConnectionLeavesTheListAsItWas() throws Exception {
		// Proxy port 1 is set so the search's connection fails; finally restores 8089 so later
		// searches can connect.
		System.setProperty("http.proxyPort", "1");
		try {
			assertNull(search("metallica", ""));
		} finally {
			System.setProperty("http.proxyPort", "8089");
		}
	}
}
