/*
 * Checks CotPoint's range checks, its intersection and distance results, its equality, hashing and
 * cloning, and its XML round trip.
 */
package mil.af.cursorOnTarget;

import static org.junit.Assert.*;

import org.junit.Test;

public class CotPointTest {

	private static CotPoint point(double lat, double lon, double hae, double ce, double le) {
		CotPoint p = new CotPoint();
		p.setLatitude(lat);
		p.setLongitude(lon);
		p.setHAE(hae);
		p.setCircularError(ce);
		p.setLinearError(le);
		return p;
	}

	@Test
	public void settersRejectOutOfRangeValues() {
		CotPoint p = new CotPoint();
		// The limits 90 and -180 are accepted, and the rejected calls that follow must leave the
		// latitude at 90.
		p.setLatitude(90);
		p.setLongitude(-180);
		assertThrows(IllegalArgumentException.class, () -> p.setLatitude(90.0001));
		assertThrows(IllegalArgumentException.class, () -> p.setLongitude(-180.0001));
		assertThrows(IllegalArgumentException.class, () -> p.setCircularError(-1));
		assertThrows(IllegalArgumentException.class, () -> p.setLinearError(-1));
		assertEquals(90, p.getLatitude(), 0);
	}

	@Test
	public void intersectsComparesHeightBandAndCircle() {
		// 0.001 degree of latitude is about 111 m.
		CotPoint a = point(0, 0, 100, 60, 10);
		// The height bands 90 to 110 and 110 to 130 meet at 110, and the two 60 m circles reach
		// 120 m across a gap of about 111 m, so these intersect. Raising the other point to 130
		// with a 15 m error opens a 5 m gap between the bands. Moving it 0.002 degree puts the
		// centers about 222 m apart.
		assertTrue(a.intersects(point(0.001, 0, 120, 60, 10)));
		assertFalse(a.intersects(point(0.001, 0, 130, 60, 15.0)));
		assertFalse(a.intersects(point(0.002, 0, 100, 60, 10)));

		CotPoint undefined = point(0, 0, 100, 60, 10);
		undefined.setLinearErrorUndefined();
		assertThrows(ErrorBoundUndefinedException.class, () -> a.intersects(undefined));
		// A new point has no error bounds, so it throws as well.
		assertThrows(ErrorBoundUndefinedException.class, () -> new CotPoint().intersects(a));
	}

	@Test
	public void distanceToPoint() {
		assertEquals(111319.49, point(0, 0, 0, 1, 1).distanceToPoint(point(1, 0, 0, 1, 1)), 0.01);
	}

	@Test
	public void equalsAndClone() {
		CotPoint east = point(10, 180, 5, 1, 2);
		assertEquals(east, point(10, -180, 5, 1, 2));
		assertEquals(east.hashCode(), point(10, -180, 5, 1, 2).hashCode());
		// An HAE off by a billionth of a meter still gives the same hash.
		assertEquals(east.hashCode(), point(10, 180, 5.000000001, 1, 2).hashCode());
		assertNotEquals(east, point(10, 180, 5, 1, 3));

		CotPoint copy = east.clone();
		assertEquals(east, copy);
		copy.setHAE(6);
		assertEquals(5, east.getHAE(), 0);
	}

	@Test
	public void xmlRoundTrip() {
		CotPoint p = point(-33.5, 151.25, 42, 7.5, CotPoint.UNDEFINED_ERROR_BOUND);
		CotPoint parsed = CotPoint.parse(XmlUtils.loadXmlDocument(p.toXml()).getDocumentElement());
		assertEquals(p, parsed);
		// An undefined linear error survives writing and parsing, and a point without hae fails to
		// parse.
		assertEquals(CotPoint.UNDEFINED_ERROR_BOUND, parsed.getLinearError(), 0);

		String noHae = "<point lat=\"1.0\" lon=\"2.0\" le=\"3.0\" ce=\"4.0\" />";
		assertThrows(IllegalArgumentException.class,
				() -> CotPoint.parse(XmlUtils.loadXmlDocument(noHae).getDocumentElement()));
	}
}
