// Stand-in for the Dynamo patch bay: a MessageSourceContext that sends each port's messages to the JMS topic named after the port.
package atg.dms.patchbay;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;

/**
 * A message source context over a JMS session.
 */
public class TopicMessageSourceContext implements MessageSourceContext {

  Session mSession;

  /**
   * @param pSession the session that makes and sends the messages
   */
  public TopicMessageSourceContext (Session pSession) {
    mSession = pSession;
  }

  public ObjectMessage createObjectMessage (String pPortName) throws JMSException {
    return mSession.createObjectMessage ();
  }

  public void sendMessage (String pPortName, Message pMessage) throws JMSException {
    MessageProducer lProducer = mSession.createProducer (mSession.createTopic (pPortName));
    try {
      lProducer.send (pMessage);
    } finally {
      lProducer.close ();
    }
  }
}
