package mil.af.cursorOnTarget;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Part of a Cursor On Target Detail element.
 * 
 * 
 */
public class Remarks implements DetailSubelement {

    /** A Pattern for matching keywords. */
    private static final Pattern KEYWORDS_PATTERN =
    Pattern.compile("^[\\w\\-]+(,[\\w\\-]+)*"); //$NON-NLS-1$

    /** Name of this element. */
    private static final String NAME = "remarks"; //$NON-NLS-1$

    /** XML DOM Document */
    private Document doc = XmlUtils.loadXmlDocument("<remarks/>"); //$NON-NLS-1$ 

    /** Our remarks element. */
    private Element element = (Element) doc.getFirstChild();

    /**
     * Get the String contents of this 'remarks' element
     * 
     * @return the remarks.
     */
    public String getContents() {
        // Returns the text of all descendant nodes joined together, not only direct text children.
        return element.getTextContent();
    }

    /**
     * Sets the contents of this remarks element.
     * 
     * @param remarks
     *            the remarks to set.
     */
    public void setContents(String remarks) {
        // Replaces every child of the element with a single text node holding the given value.
        element.setTextContent(remarks);
    }

    /**
     * Returns the source attribute value for this 'remarks' element.
     * 
     * @return Returns the source attribute, or null if not present.
     */
    public String getSource() {
        if (element.hasAttribute("source")) {
            return element.getAttribute("source");
        }
        return null;
    }

    /**
     * Set the source attribute value for this 'remarks' element.
     * 
     * @param source
     *            the source associated with this remarks element, or null to
     *            remove.
     */
    public void setSource(String source) {
        if (source == null) {
            element.removeAttribute("source");
        } else {
            element.setAttribute("source", source);
        }
    }

    /**
     * Returns the Date associated (time attribute value) of this Cot 'remarks'
     * element.
     * 
     * @return the time as a date.
     */
    public Date getTime() {
        if (element.hasAttribute("time")) {
            String time = element.getAttribute("time");
            return CotUtils.convertCotDateStringToDate(time);
        }
        return null;
    }

    /**
     * Sets the Date for the 'time' attribute of this 'remarks element.
     * 
     * @param time
     *            the time value to set, or null to remove.
     */
    public void setTime(Date time) {
        if (time == null) {
            element.removeAttribute("time");
        } else {
            String timeString = CotUtils.convertDateToCotDateString(time);
            element.setAttribute("time", timeString);
        }
    }

    /**
     * Returns the recipient attribute value of this 'remarks'
     * 
     * @return the recipient if present, or null.
     */
    public String getTo() {
        if (element.hasAttribute("to")) {
            return element.getAttribute("to");
        }
        return null;
    }

    /**
     * Sets the recipient attribute of this 'remarks'element.
     * 
     * @param to
     *            the value to set, or null to remove.
     */
    public void setTo(String to) {
        if (to == null) {
            element.removeAttribute("to");
        } else {
            element.setAttribute("to", to);
        }
    }

    /**
     * Gets the comma-delimited keywords value for the 'keywords' attribute in
     * this 'Remarks' element.
     * 
     * @return the keywords or null.
     */
    public String getKeywords() {
        if (element.hasAttribute("keywords")) {
            return element.getAttribute("keywords");
        }
        return null;
    }

    /**
     * Sets the comma delimited 'keywords' value for this 'Remarks' element, or
     * removes it if the provided value is null.
     * 
     * @param keywords
     *            the remarks keywords.
     * @throws IllegalArgumentException
     *             if the provided keywords string is not a comma-delimited
     *             list of keywords.
     */
    public void setKeywords(String keywords) {
        if (keywords == null) {
            element.removeAttribute("keywords");
        } else {
            // A null value removes the attribute instead of being matched, so null never reaches
            // this check.
            Matcher matcher = KEYWORDS_PATTERN.matcher(keywords);
            if (!matcher.matches()) {
                throw new IllegalArgumentException(
                        "The provided keywords attribute value is invalid.");
            }
            // The attribute is only written after the pattern check passes, so a rejected value
            // leaves the old keywords in place.
            element.setAttribute("keywords", keywords);
        }
    }

    /**
     * Gets the version number associated with this 'Remarks' element.
     * 
     * @return the version, or null.
     */
    public Double getVersion() {
        if (element.hasAttribute("version")) {
            String versionString = element.getAttribute("version");
            // Values written by setVersion come from Double.toString, so 2.0 is stored as "2.0"
            // and reads back as 2.0.
            return Double.parseDouble(versionString);
        }
        return null;
    }

    /**
     * Sets the version of this 'Remarks' element or removes if the provided
     * 'version' value is null.
     * 
     * @param version
     *            the version to set.
     */
    public void setVersion(Double version) {
        if (version == null) {
            element.removeAttribute("version");
        } else {
            // The text written here is what getVersion parses back into a Double.
            element.setAttribute("version", version.toString());
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String toXml() {
        return XmlUtils.elementToString(element);
    }
}
