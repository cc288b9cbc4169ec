// Stand-in for the Dynamo patch bay's MessageSource, written from its callers in this project.
package atg.dms.patchbay;

/**
 * A component that sends messages through the patch bay.
 */
public interface MessageSource {

  /**
   * @param pMessageSourceContext the context through which messages are sent
   */
  public void setMessageSourceContext (MessageSourceContext pMessageSourceContext);

  /**
   * Called to allow this source to start sending messages.
   */
  public void startMessageSource ();

  /**
   * Called to block this source from sending messages.
   */
  public void stopMessageSource ();
}
