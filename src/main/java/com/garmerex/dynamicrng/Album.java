/*
 * Holds one album's descriptive fields and dynamic-range figures, filled through setters, and
 * renders them as one display line; only the average DR can be read back.
 */
package com.garmerex.dynamicrng;

public class Album {
	private String artist, album, codec, source;
	private int year, averageDR, minimumDR, maximumDR;

	public void setArtist(String artist) { this.artist = artist; }
	public void setAlbum(String album) { this.album = album; }
	public void setYear(int year) { this.year = year; }
	public void setAverageDR(int averageDR) { this.averageDR = averageDR; }
	public void setMinimumDR(int minimumDR) { this.minimumDR = minimumDR; }
	public void setMaximumDR(int maximumDR) { this.maximumDR = maximumDR; }
	public void setCodec(String codec) { this.codec = codec; }
	public void setSource(String source) { this.source = source; }

	public int getAverageDR() {
		return averageDR;
	}

	@Override
	public String toString() {
		// For example "Metallica - Death Magnetic (2008) DR3 (1-5) MP3 CD"; unset text fields
		// print as "null" and unset numbers as 0.
		return artist + " - " + album + " (" + year + ") DR" + averageDR + " (" + minimumDR + "-"
		      + maximumDR + ") " + codec + " " + source;
	}
}
