/*
 * Checks the announcements CommunityProposalHomeImpl sends when proposals are added, over
 * ActiveMQ's non-persistent in-VM broker. setUp subscribes to the CommunityProposal topic first,
 * then gives the home a context over the same session and starts its message source, so every add
 * in a test is seen; tearDown closes the connection. Each message must carry the type set on the
 * home, and one message is expected per add, in the order of the adds.
 */
package atg.portal.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import atg.dms.patchbay.TopicMessageSourceContext;
import atg.repository.MemoryRepository;

import java.util.List;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.naming.InitialContext;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The announcements of CommunityProposalHomeImpl on ActiveMQ's in-VM broker.
 */
public class CommunityProposalMessagingTest {

  Connection mConnection;

  MessageConsumer mConsumer;

  CommunityProposalHomeImpl mHome;

  @Before
  public void setUp () throws Exception {
    ActiveMQConnectionFactory lFactory =
      new ActiveMQConnectionFactory ("vm://localhost?broker.persistent=false");
    // Without trusting this package, ActiveMQ would refuse to deserialize the announcement in
    // getObject.
    lFactory.setTrustedPackages (List.of ("atg.portal.process"));
    mConnection = lFactory.createConnection ();
    mConnection.start ();
    Session lSession = mConnection.createSession (false, Session.AUTO_ACKNOWLEDGE);
    // Subscribing before the home starts matters, because a topic keeps nothing for consumers that
    // join later.
    mConsumer = lSession.createConsumer (lSession.createTopic ("CommunityProposal"));

    mHome = new CommunityProposalHomeImpl ();
    mHome.setRepository (new MemoryRepository ());
    mHome.setDescriptorName ("communityProposal");
    mHome.setOutputPortName ("CommunityProposal");
    mHome.setMessageType ("atg.portal.process.CommunityProposalCreated");
    mHome.setMessageSourceContext (new TopicMessageSourceContext (lSession));
    mHome.startMessageSource ();
    // Binds the home under its JNDI name in the shared naming map, as the example does, before any
    // announcement is resolved.
    new InitialContext ().bind (CommunityProposalHomeImpl.JNDI_NAME, mHome);
  }

  @After
  public void tearDown () throws Exception {
    mConnection.close ();
  }

  /**
   * @return a stored proposal of that name
   */
  CommunityProposal propose (String pName) {
    CommunityProposal lProposal = mHome.createItem ();
    lProposal.setName (pName);
    return mHome.addItem (lProposal);
  }

  /**
   * @return the announcement received next
   */
  CommunityProposalMessage receive () throws Exception {
    // Waits at most five seconds; the JMS type must equal the message type set on the home in
    // setUp.
    ObjectMessage lMessage = (ObjectMessage) mConsumer.receive (5000);
    assertEquals ("atg.portal.process.CommunityProposalCreated", lMessage.getJMSType ());
    return (CommunityProposalMessage) lMessage.getObject ();
  }

  @Test
  public void announceCreatedProposals () throws Exception {
    String lFirstId = propose ("Gardeners").getId ();
    String lSecondId = propose ("Cyclists").getId ();
    // Announcements must arrive in the order of the adds, Gardeners then Cyclists, each with event
    // type CREATED and the id of its proposal.
    for (String lId : List.of (lFirstId, lSecondId)) {
      CommunityProposalMessageImpl lMessage = (CommunityProposalMessageImpl) receive ();
      assertEquals (CommunityProposalMessage.CREATED, lMessage.getEventType ());
      assertEquals (lId, lMessage.getId ());
    }
    // Once the message source is stopped, an add must send nothing: no message arrives within half
    // a second.
    mHome.stopMessageSource ();
    propose ("Walkers");
    assertNull (mConsumer.receive (500));
  }

  @Test
  public void resolveAnnouncement () throws Exception {
    CommunityProposal lProposal = propose ("Gardeners");
    lProposal.setName ("Growers");
    // The update is stored before the add's announcement is read, and the proposal that
    // announcement resolves to must carry the updated name Growers, not Gardeners.
    mHome.updateItem (lProposal);
    CommunityProposal lResolved = receive ().getCommunityProposal ();
    assertEquals (lProposal.getId (), lResolved.getId ());
    assertEquals ("Growers", lResolved.getName ());
  }
}
