// Stand-in for the vendor's version/distribution SDK (not served by any registry): fetches the
// latest app entry as XML from the address in system property hi.distribution.url.
package hik.common.hi.core.function.version.distribution;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the latest version info from the distribution platform.
 */
public class HiMobileDistributionPlatformDelegate {

    /** System property holding the XML address; without it nothing is fetched. */
    public static final String URL_PROPERTY = "hi.distribution.url";

    public HiMobileDistributionPlatformDelegate() {
    }

    /**
     * GETs and parses the XML; returns null when the property is unset or on any error.
     */
    public DistributionXmlAppInfo fetchLatestInfo() {
        String address = System.getProperty(URL_PROPERTY);
        if (address == null || address.isEmpty()) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(address).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                return parse(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static DistributionXmlAppInfo parse(InputStream in) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "UTF-8");
        DistributionXmlAppInfo info = new DistributionXmlAppInfo();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
                event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if ("versionCode".equalsIgnoreCase(name)) {
                info.versionCode = Integer.parseInt(parser.nextText().trim());
            } else if ("versionName".equalsIgnoreCase(name)) {
                info.versionName = parser.nextText();
            } else if ("address".equalsIgnoreCase(name)) {
                info.address = parser.nextText();
            } else if ("plugfileMD5".equalsIgnoreCase(name)) {
                info.plugfileMD5 = parser.nextText();
            } else if ("displayName".equalsIgnoreCase(name)) {
                info.displayName = parser.nextText();
            } else if ("updateInfo".equalsIgnoreCase(name)) {
                info.updateInfo = parser.nextText();
            } else if ("minVersionCode".equalsIgnoreCase(name)) {
                info.minVersionCode = parser.nextText();
            }
        }
        return info;
    }
}
