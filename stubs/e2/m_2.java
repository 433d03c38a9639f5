// Stand-in for the ad library (Google Mobile Ads), which is not served: not the real library.
package e2;

import java.util.ArrayList;
import java.util.List;

/**
 * The request configuration: the devices that get test ads.
 */
public final class m_2 {
    public final List<String> testDeviceIds;

    public m_2(List<String> testDeviceIds) {
        this.testDeviceIds = new ArrayList<>(testDeviceIds);
    }
}
