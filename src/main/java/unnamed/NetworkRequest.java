/*
 * Pairs an Apache HttpPost with an integer id, an optional callback, a label and a user object, so
 * RequestQueue can run the post and report its result back to whoever queued it.
 */
package unnamed;

import java.io.Serializable;

import org.apache.http.client.methods.HttpPost;

public class NetworkRequest implements Serializable{
  private static final long serialVersionUID = 1L;

  private int requestId;
  
  private HttpPost post;
  
  private RequestCallback callback;

  private String label;

  private Object userData;
  
  public NetworkRequest(HttpPost post, int requestId) {
    this.post = post;
    this.requestId = requestId;
  }

  public Object getUserData(){
    return userData;
  }
  
  public void setUserData(Object userData){
    this.userData = userData;
  }
  
  public int getRequestId() {
    return requestId;
  }

  public HttpPost getPost() {
    return post;
  }
  
  /**
   * Aborting the post makes a running execute or read in the queue's worker throw, which ends that
   * request.
   */
  public void cancel() {
    if (post != null) {
      post.abort();
    }
  }
  
  public RequestCallback getCallback() {
    return callback;
  }

  public void setCallback(RequestCallback callback) {
    this.callback = callback;
  }

  public String getLabel(){
    return label;
  }

  public void setLabel(String label){
    this.label = label;
  }
}
