// Stand-in for the Dynamo patch bay's MessageSourceContext, written from its callers in this project.
package atg.dms.patchbay;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

/**
 * What the patch bay hands a message source to make and send messages.
 */
public interface MessageSourceContext {

  /**
   * @param pPortName the port the message is to be sent from
   * @return a new object message
   */
  public ObjectMessage createObjectMessage (String pPortName) throws JMSException;

  /**
   * @param pPortName the port the message is sent from
   * @param pMessage the message
   */
  public void sendMessage (String pPortName, Message pMessage) throws JMSException;
}
