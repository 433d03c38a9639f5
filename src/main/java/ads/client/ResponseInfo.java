/*
 * Declares the queries on an ad response: its id, adapter names, extras and per-adapter response
 * parcels.
 */
package ads.client;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface ResponseInfo extends IInterface
{
    Bundle getResponseExtras();

    String getLoadedAdapterName();

    String getMediationAdapterClassName();

    String getResponseId();

    AdapterResponseParcel getLoadedAdapterResponseInfo();

    List getAdapterResponses();
}
