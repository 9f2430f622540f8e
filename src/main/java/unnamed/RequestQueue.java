/*
 * Runs queued NetworkRequest posts one after another on a background worker thread, reporting each
 * result through the request's RequestCallback. enqueue adds to a FIFO list and starts a worker if
 * none is alive, and run takes requests from the front until the list is empty or cancelAll has
 * set the cancelled flag. All requests of one queue share a single HttpClient and cookie store, so
 * cookies from one response are sent with later requests. getInstance returns one shared queue,
 * while newInstance makes an independent one with its own cookies.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.util.Vector;

import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class RequestQueue implements Runnable {
  public final static int ERROR_CODE = -1;

  private static RequestQueue sharedInstance;
  
  private HttpClient httpClient;
  private HttpContext httpContext;
  private Vector<NetworkRequest> pendingRequests;
  private NetworkRequest currentRequest;
  private Thread workerThread;
  private CookieStore cookieStore;
  /**
   * Set by cancelAll and cleared by the next enqueue; the worker checks it both between requests
   * and between reads.
   */
  private boolean cancelled;

  public static RequestQueue newInstance(){
    return new RequestQueue();
  }
  
  private RequestQueue() {
    pendingRequests = new Vector<NetworkRequest>();
    
    initHttpClient();
  }
  
  public static RequestQueue getInstance() {
    if (sharedInstance == null) {
      sharedInstance = new RequestQueue();
    }
    
    return sharedInstance;
  }
  
  private void initHttpClient() {
    httpClient = AppEngineClient.createHttpClient();
    httpContext = new BasicHttpContext();

    httpClient.getParams().setParameter(ClientPNames.COOKIE_POLICY, CookiePolicy.RFC_2109);
    
    cookieStore = new BasicCookieStore();
    // Every request runs with this context, which is what carries cookies from one request to the
    // next.
    httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
  }
  
  public synchronized void enqueue(NetworkRequest request) {
    // Clearing the flag here means that queuing after cancelAll starts processing again.
    cancelled = false;
    
    pendingRequests.add(request);
    
    ensureWorkerRunning();
  }
  
  private void ensureWorkerRunning() {
    if (workerThread == null || !workerThread.isAlive()) {
      workerThread = new Thread(this);
      workerThread.start();
    }
  }
  
  public synchronized void cancelAll() {
    cancelled = true;
    
    cancelCurrentRequest();

    for (int index = 0; index < pendingRequests.size(); ++index) {
      pendingRequests.get(index).cancel();
    }
    
    pendingRequests.clear();
  }
  
  public boolean hasCurrentRequest() {
    return currentRequest != null;
  }

  public void cancelCurrentRequest(){
    if(currentRequest != null){
      // The callback is removed before aborting, so a request stopped this way gets neither
      // onResponse nor onFailure.
      currentRequest.setCallback(null);
      currentRequest.cancel();
    }
  }
  
  /** The worker leaves only under the lock that enqueue holds, so one worker at most runs. */
  private synchronized boolean hasPendingRequests() {
    if (cancelled || pendingRequests.size() == 0) {
      // Clearing the thread here, under the lock, makes the next enqueue start a fresh worker.
      workerThread = null;
      return false;
    }
    return true;
  }

  @Override
  public void run() {
    try {
      while (hasPendingRequests()) {
        ByteArrayOutputStream bufferOutput = null;
        DataInputStream inputStream = null;

        try {
          // Requests are taken from the front, so they run in the order they were queued.
          currentRequest = pendingRequests.remove(0);
          
          HttpPost post = currentRequest.getPost();
          HttpResponse response = httpClient.execute(post, httpContext);

          bufferOutput = new ByteArrayOutputStream();

          inputStream = new DataInputStream(response.getEntity().getContent());
          byte[] buffer = new byte[1024];

          // If cancelled mid-read, the loop stops early; cancelCurrentRequest has already removed
          // the callback, so the partial bytes are not delivered.
          while (!cancelled) {
            int length = inputStream.read(buffer);

            if (length != -1){
              bufferOutput.write(buffer, 0, length);
            } else {
              break;
            }
          }

          if(currentRequest.getCallback() != null){
            currentRequest.getCallback().onResponse(currentRequest.getRequestId(), currentRequest, bufferOutput.toByteArray());
          }
        } catch (Exception e) {
          e.printStackTrace();
          if(currentRequest.getCallback() != null){
            currentRequest.getCallback().onFailure(currentRequest.getRequestId(), currentRequest);
          }
        } finally {
          if (bufferOutput != null) {
            bufferOutput.close();
          }

          if (inputStream != null) {
            inputStream.close();
          }
          
          currentRequest = null;
        }
      }
    } catch (Exception e) {
      // A failure outside the request handling stops the worker
      e.printStackTrace();
      // Reached when closing a stream fails, since currentRequest is still set at that point; the
      // request is then reported with ERROR_CODE rather than its own id.
      if(currentRequest != null && currentRequest.getCallback() != null){
        currentRequest.getCallback().onFailure(ERROR_CODE, currentRequest);
        currentRequest = null;
      }
    }
  }
}
