// Stand-in for the vendor's version/distribution SDK (not served by any registry): looks up the
// latest version through a HiMobileDistributionPlatformDelegate and compares version names.
package hik.common.hi.core.function.version;

import hik.common.hi.core.function.version.distribution.DistributionXmlAppInfo;
import hik.common.hi.core.function.version.distribution.HiMobileDistributionPlatformDelegate;

/**
 * Latest-version lookup and version comparison.
 */
public class HiVersion {

    private static final HiVersion INSTANCE = new HiVersion();

    private volatile HiMobileDistributionPlatformDelegate delegate;
    private volatile DistributionXmlAppInfo latestInfo;

    private HiVersion() {
    }

    public static HiVersion getInstance() {
        return INSTANCE;
    }

    public void setVersionDelegate(HiMobileDistributionPlatformDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Fetches the latest info through the delegate and returns its version name, or null.
     */
    public String getLatestVersion() {
        HiMobileDistributionPlatformDelegate d = delegate;
        latestInfo = d == null ? null : d.fetchLatestInfo();
        return latestInfo == null ? null : latestInfo.versionName;
    }

    /**
     * Returns the info fetched by the last getLatestVersion call, or null.
     */
    public DistributionXmlAppInfo getLatestVersionInfo() {
        return latestInfo;
    }

    /**
     * Compares dotted versions part by part as numbers ("1.0.10" is above "1.0.9", missing parts
     * count as 0); true when latest is above current. A null or empty latest gives false.
     */
    public boolean isNeedUpgrade(String current, String latest) {
        if (latest == null || latest.trim().isEmpty()) {
            return false;
        }
        String[] c = current == null ? new String[0] : current.trim().split("\\.");
        String[] l = latest.trim().split("\\.");
        for (int i = 0; i < Math.max(c.length, l.length); i++) {
            long cv = i < c.length ? number(c[i]) : 0;
            long lv = i < l.length ? number(l[i]) : 0;
            if (lv != cv) {
                return lv > cv;
            }
        }
        return false;
    }

    /** The leading digits of a version part as a number; 0 when there are none. */
    private static long number(String part) {
        int end = 0;
        while (end < part.length() && end < 18 && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }
}
