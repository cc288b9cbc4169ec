/*
 * Runs CommunityProposalHomeImpl outside a server: it configures the home over an in-memory
 * repository, binds the home and a user directory under their dynamo: names, and connects it to a
 * non-persistent in-VM ActiveMQ broker. For each name and url pair, it adds a proposal, waits for
 * the announcement on the output port's topic, and prints the JMS type, the event type and the
 * proposal the announcement resolves to. The consumer subscribes before the message source starts
 * and before the first add, because a topic delivers only to subscribers present when a message is
 * sent.
 */
import atg.dms.patchbay.TopicMessageSourceContext;
import atg.portal.process.CommunityProposal;
import atg.portal.process.CommunityProposalHomeImpl;
import atg.portal.process.CommunityProposalMessage;
import atg.repository.MemoryRepository;
import atg.userdirectory.repository.RepositoryUserDirectory;

import java.util.List;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.naming.InitialContext;

import org.apache.activemq.ActiveMQConnectionFactory;

/**
 * Plays the host of CommunityProposalHomeImpl: sets the component up and
 * binds it as Nucleus would, starts it as the patch bay would, then proposes
 * a community for each name and url pair given and prints the announcement
 * of each, resolved to the stored proposal.
 */
public class ProposeCommunity {

  public static void main (String[] pArgs) throws Exception {
    // Arguments come in pairs, so no arguments or an odd count, such as a lone NAME, ends the run
    // with exit status 2.
    if (pArgs.length == 0 || pArgs.length % 2 != 0) {
      System.err.println ("usage: ProposeCommunity NAME URL [NAME URL ...]");
      System.exit (2);
    }
    MemoryRepository lRepository = new MemoryRepository ();
    CommunityProposalHomeImpl lHome = new CommunityProposalHomeImpl ();
    lHome.setRepository (lRepository);
    lHome.setDescriptorName ("communityProposal");
    lHome.setOutputPortName ("CommunityProposal");
    lHome.setMessageType ("atg.portal.process.CommunityProposalCreated");
    InitialContext lContext = new InitialContext ();
    lContext.bind (CommunityProposalHomeImpl.JNDI_NAME, lHome);
    lContext.bind ("dynamo:/atg/userprofiling/ProfileUserDirectory",
      new RepositoryUserDirectory (lRepository, "user"));

    ActiveMQConnectionFactory lFactory =
      new ActiveMQConnectionFactory ("vm://localhost?broker.persistent=false");
    // ActiveMQ deserializes an ObjectMessage body only from trusted packages, and the announcement
    // classes are in atg.portal.process, so getObject would fail without this.
    lFactory.setTrustedPackages (List.of ("atg.portal.process"));
    Connection lConnection = lFactory.createConnection ();
    try {
      lConnection.start ();
      Session lSession = lConnection.createSession (false, Session.AUTO_ACKNOWLEDGE);
      // The topic must be named after the output port, because TopicMessageSourceContext sends
      // each port's messages to the topic of that name.
      MessageConsumer lConsumer = lSession.createConsumer
        (lSession.createTopic (lHome.getOutputPortName ()));
      lHome.setMessageSourceContext (new TopicMessageSourceContext (lSession));
      lHome.startMessageSource ();

      for (int i = 0; i < pArgs.length; i += 2) {
        CommunityProposal lProposal = lHome.createItem ();
        lProposal.setName (pArgs[i]);
        lProposal.setUrl (pArgs[i + 1]);
        lHome.addItem (lProposal);
        // Waits up to five seconds for the announcement of the proposal just added, so each add is
        // paired with the next message.
        ObjectMessage lMessage = (ObjectMessage) lConsumer.receive (5000);
        CommunityProposalMessage lAnnouncement = (CommunityProposalMessage) lMessage.getObject ();
        CommunityProposal lResolved = lAnnouncement.getCommunityProposal ();
        System.out.println (lMessage.getJMSType () + " event " + lAnnouncement.getEventType ()
          + ": proposal " + lResolved.getId () + " " + lResolved.getName () + " " + lResolved.getUrl ());
      }
    } finally {
      lConnection.close ();
    }
  }
}
