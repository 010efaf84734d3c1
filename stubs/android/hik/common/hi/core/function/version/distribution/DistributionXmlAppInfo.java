// Stand-in for the vendor's version/distribution SDK (not served by any registry): the app
// entry read from the distribution platform's XML.
package hik.common.hi.core.function.version.distribution;

/**
 * One published app version as described by the distribution platform.
 */
public class DistributionXmlAppInfo {
    public int versionCode;
    public String versionName;
    public String address;
    public String plugfileMD5;
    public String displayName;
    public String updateInfo;
    public String minVersionCode;
}
