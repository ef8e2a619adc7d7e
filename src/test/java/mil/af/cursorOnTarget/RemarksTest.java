/*
 * Checks that a remarks element keeps every field through XML and back, and that bad keywords and
 * other elements are rejected.
 */
package mil.af.cursorOnTarget;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Test;

public class RemarksTest {

	@Test
	public void remarksToXmlAndParsedBack() {
		Remarks remarks = new Remarks();
		remarks.setSource("BCS-1");
		remarks.setTime(new Date(1797447166123L));
		remarks.setTo("alpha");
		remarks.setKeywords("urgent,re-supply");
		remarks.setVersion(2.0);
		// The ampersand must be escaped in the XML and restored when parsed.
		remarks.setContents("Need water & fuel");

		DetailSubelementParser parser = new RemarksParser();
		DetailSubelement parsed = parser.parse(remarks.toXml());
		assertEquals("remarks", parsed.getName());
		// The parsed element written again matches the original text, so writing is stable.
		assertEquals(remarks.toXml(), parsed.toXml());
		Remarks back = (Remarks) parsed;
		assertEquals("BCS-1", back.getSource());
		assertEquals(new Date(1797447166123L), back.getTime());
		assertEquals("alpha", back.getTo());
		assertEquals("urgent,re-supply", back.getKeywords());
		assertEquals(Double.valueOf(2.0), back.getVersion());
		assertEquals("Need water & fuel", back.getContents());
	}

	@Test
	public void badKeywordsRejected() {
		Remarks remarks = new Remarks();
		remarks.setKeywords("one,two");
		// Keywords are separated by commas with no spaces or empty entries, and a rejected value
		// leaves the old one in place.
		assertThrows(IllegalArgumentException.class, () -> remarks.setKeywords("one two"));
		assertThrows(IllegalArgumentException.class, () -> remarks.setKeywords("one,"));
		assertEquals("one,two", remarks.getKeywords());
		// The parser reports bad keywords as DetailSubelementException, not as
		// IllegalArgumentException.
		assertThrows(DetailSubelementException.class,
				() -> new RemarksParser().parse("<remarks keywords=\"a;b\">x</remarks>"));
	}

	@Test
	public void nonRemarksElementRejected() {
		assertThrows(DetailSubelementException.class, () -> new RemarksParser().parse("<point lat=\"1\"/>"));
	}
}
