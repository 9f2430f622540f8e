/*
 * Receives the market search reply for a MarketVersionTask and stores the first app's version in
 * the task's version field, which fetchVersion then returns.
 */
package unnamed;

import com.gc.android.market.api.MarketSession;
import com.gc.android.market.api.model.Market;

class MarketCallback implements MarketSession.Callback {
    final MarketVersionTask task;

    MarketCallback(MarketVersionTask task) {
        this.task=task;
    }

    @Override
    public void onResult(Market.ResponseContext responseContext, Object response) {
        this.handleResponse(responseContext, (Market.AppsResponse) response);
    }

    public void handleResponse(Market.ResponseContext context, Market.AppsResponse response){
        LogUtil.logVerbose("response : "+response.toString());
        // With no entries the field is left unchanged, so fetchVersion returns whatever it held
        // before, null for a new task.
        if (response.getEntriesCount()>0)
            task.version=response.getApp(0).getVersion();
    }
}
