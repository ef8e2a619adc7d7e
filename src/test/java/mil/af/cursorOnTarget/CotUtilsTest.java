/*
 * Checks conversions between decimal degrees and degrees, minutes and seconds with a direction,
 * and the range checks on them. It also checks CoT time text in both directions and MSL to HAE
 * heights.
 */
package mil.af.cursorOnTarget;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Test;

import mil.af.cursorOnTarget.CotUtils.LatitudeDirection;
import mil.af.cursorOnTarget.CotUtils.LatitudeDmsDirection;
import mil.af.cursorOnTarget.CotUtils.LongitudeDirection;
import mil.af.cursorOnTarget.CotUtils.LongitudeDmsDirection;

public class CotUtilsTest {

	@Test
	public void dmsToAndFromLatitudeAndLongitude() {
		// 0.51 degree is 30.6 minutes, which gives 30 minutes and 0.6 × 60 = 36 seconds. The sign
		// becomes SOUTH and the degrees stay positive.
		LatitudeDmsDirection lat = CotUtils.latitudeToDmsDirection(-45.51);
		assertEquals(45, lat.degrees);
		assertEquals(30, lat.minutes);
		assertEquals(36.0, lat.seconds, 1e-6);
		assertEquals(LatitudeDirection.SOUTH, lat.direction);
		assertEquals(-45.51, CotUtils.dmsDirectionToLatitude(lat), 1e-9);

		// 0.5125 degree is 30.75 minutes, which gives 30 minutes and 45 seconds EAST.
		LongitudeDmsDirection lon = CotUtils.longitudeToDmsDirection(73.5125);
		assertEquals(73, lon.degrees);
		assertEquals(30, lon.minutes);
		assertEquals(45.0, lon.seconds, 1e-6);
		assertEquals(LongitudeDirection.EAST, lon.direction);
		assertEquals(-180, CotUtils.dmsDirectionToLongitude(180, 0, 0, LongitudeDirection.WEST), 0);
	}

	@Test
	public void dmsRangeErrors() {
		// Any value past 90 or 180 degrees fails, even by one second or half a second. Minutes of
		// 60 fail too, and so do negative degrees, since the direction carries the sign.
		assertThrows(IllegalArgumentException.class,
				() -> CotUtils.dmsDirectionToLatitude(90, 0, 1, LatitudeDirection.SOUTH));
		assertThrows(IllegalArgumentException.class,
				() -> CotUtils.dmsDirectionToLongitude(180, 0, 0.5, LongitudeDirection.EAST));
		assertThrows(IllegalArgumentException.class,
				() -> CotUtils.dmsDirectionToLatitude(10, 60, 0, LatitudeDirection.NORTH));
		assertThrows(IllegalArgumentException.class,
				() -> CotUtils.dmsDirectionToLatitude(-10, 0, 0, LatitudeDirection.NORTH));
	}

	@Test
	public void cotDateStrings() {
		Date date = new Date(1797447166123L);
		String text = CotUtils.convertDateToCotDateString(date);
		assertEquals("2026-12-16T18:52:46.123Z", text);
		assertEquals(date, CotUtils.convertCotDateStringToDate(text));
		// A +01:00 offset an hour ahead names the same UTC instant, and a missing fraction reads
		// as zero milliseconds.
		assertEquals(new Date(1797447166000L), CotUtils.convertCotDateStringToDate("2026-12-16T19:52:46+01:00"));
		assertThrows(RuntimeException.class, () -> CotUtils.convertCotDateStringToDate("16 Dec 2026"));
	}

	@Test
	public void mslAndHaeWithEgm96() {
		// 100 m MSL giving 117.16 m HAE puts the geoid about 17.16 m above the ellipsoid here, and
		// haeToMsl undoes that.
		assertEquals(117.16, CotUtils.mslToHae(100, 0, 0), 0.01);
		assertEquals(100, CotUtils.haeToMsl(117.16, 0, 0), 0.01);
		// The pole reads the grid's last row; 180 wraps to -180, between two rows here.
		assertEquals(13.61, CotUtils.mslToHae(0, 90, 45), 0.01);
		assertEquals(12.60, CotUtils.mslToHae(0, 10.1, 180), 0.01);
		assertEquals(CotUtils.mslToHae(0, 10.1, -180), CotUtils.mslToHae(0, 10.1, 180), 0);
	}
}
