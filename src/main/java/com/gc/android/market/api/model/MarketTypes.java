package com.gc.android.market.api.model;

/**
 * The types that callers name as Market.AppsRequest, Market.AppsResponse and Market.ResponseContext.
 * A class nested in Market would have the binary name of the top-level Market$X class beside it, so
 * Market inherits these instead, and each Market$X class implements the one of its name.
 */
public interface MarketTypes
{
    interface AppsRequest
    {
        static Market$AppsRequest$Builder newBuilder()
        {
            return Market$AppsRequest.newBuilder();
        }
    }

    interface AppsResponse
    {
        int getEntriesCount();

        Market$App getApp(int index);
    }

    interface ResponseContext
    {
    }
}
