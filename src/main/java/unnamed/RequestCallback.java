/*
 * Receives either the full response bytes or a failure for a queued request.
 */
package unnamed;

public interface RequestCallback {
    public abstract void onResponse(int id, NetworkRequest request, byte[] response);

	public abstract void onFailure(int id, NetworkRequest request); 
}
