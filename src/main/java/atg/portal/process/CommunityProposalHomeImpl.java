package atg.portal.process;

import atg.dms.patchbay.MessageSource;
import atg.dms.patchbay.MessageSourceContext;
import atg.repository.MutableRepository;
import atg.repository.MutableRepositoryItem;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

/**
 * CommunityProposalHome is the Home Interface for the CommunityProposal business object.
 * It provides access methods to a CommunityProposal.
 *
 */
public class CommunityProposalHomeImpl 
  implements CommunityProposalHome, MessageSource
{
  // -------------------------------------
  /** Class version string **/
  public static String CLASS_VERSION =
    "$Id: //app/portal/version/10.0.3/ppa/classes/atg/portal/process/CommunityProposalHomeImpl.java#2 $$Change: 651448 $";

  // -------------------------------------
  /**
   * JNDI name for home interface
   */
  public static String JNDI_NAME = "dynamo:/atg/portal/process/CommunityProposalHome";

  /**
   * Message source context
   */
  MessageSourceContext mMessageSourceContext = null;

  /**
   * Messaging enabled
   */
  boolean mMessaging = false;

  /**
   * Mutable repository
   */
  MutableRepository mMutableRepository;

  /**
   * Accessor for mutable repository from which to retrieve
   * the bean item.
   * 
   * @param pMutableRepository mutable repository
   * @beaninfo description: The mutable repository from which 
   *           to retrieve community proposals.
   */
  public void setMutableRepository (MutableRepository pMutableRepository) { 
    // A null repository is refused here, but the field still starts null, so every item method
    // fails until a repository has been set.
    if (pMutableRepository == null)
      throw new IllegalArgumentException();
    mMutableRepository = pMutableRepository;
  }

  /**
   * Retrieve mutable repository from which to retrieve
   * the bean item
   * 
   * @return mutable repository
   */
  public MutableRepository getMutableRepository () {
    return mMutableRepository;
  }

  /**
   * Write-only property for setting repository from which
   * to retrieve bean. It casts supplied repository to a mutable repository.
   * 
   * @param pRepository repository from which to retrieve item
   * @beaninfo description: The repository from which to retrieve community proposals.
   *          Must cast to MutableRepository
   */
  public void setRepository (Repository pRepository) {
    // instanceof is false for null, so null is refused too. A read-only repository is refused
    // because create, add, update and remove all need a mutable one.
    if (!(pRepository instanceof MutableRepository))
      throw new IllegalArgumentException();
    setMutableRepository ((MutableRepository) pRepository);
  }

  /**
   * Return repository from which to retrieve bean
   * @return repository from which to retrieve bean
   */
  public Repository getRepository () {
    // No separate read-only field exists; this is the same object as the mutable repository.
    return getMutableRepository ();
  }

  /**
   * Item descriptor name to be retreived from repository
   */
  String mDescriptorName;

  /**
   * This is the name of the item descriptor 
   * to use for repository operations.
   * 
   * @param pDescriptorName  the name of the item descriptor
   * 
   * @beaninfo description: The item descriptor name to retrieve items from.
   */
  public void setDescriptorName (String pDescriptorName) { 
    // Not checked here; getItem and createItem pass this name on every call, so it must be set
    // before either is used.
    mDescriptorName = pDescriptorName;
  }

  /**
   * Retrieve the item descriptor name to be retrieved from repository
   * 
   * @return the item descriptor name to be retrieved from repository
   */
  public String getDescriptorName () {
    return mDescriptorName;
  }

  /**
   * This is the name of the port from which the messages originate.
   */
  String mOutputPortName;

  /**
   * Set the port from which messages are sent.
   * 
   * @param pOutputPortName the name of the port from which
   * messages are sent.
   * 
   * @beaninfo description: The port from which messages are sent
   */
  public void setOutputPortName (String pOutputPortName) { 
    // The same port name is used both to create the message and to send it.
    mOutputPortName = pOutputPortName;
  }

  /**
   * Retrieve the name of the port from which messages originate
   * @return the name of the port from which messages originate
   */
  public String getOutputPortName () {
    return mOutputPortName;
  }

  /**
   * JMS message type
   */
  String mMessageType;
  
  /**
   * Set the JMS message type
   * 
   * @param pMessageType the JMS message type.
   * 
   * @beaninfo description: The JMS message type
   */
  public void setMessageType (String pMessageType) { 
    mMessageType = pMessageType;
  }

  /**
   * Retrieve the JMS message type
   * 
   * @return the JMS message type
   */
  public String getMessageType () {
    return mMessageType;
  }

  /**
   * Factory method for creating a community proposal message.
   * 
   * @param pCommunityProposal community proposal to set in message
   * @param pEventType event type of message
   * 
   * @return a <tt>CommunityProposalMessage</tt>
   */
  CommunityProposalMessage createCommunityProposalMessage
    (CommunityProposal pCommunityProposal, int pEventType)
  {
    // The message keeps only the proposal's id and the event type, not the proposal object itself.
    return new CommunityProposalMessageImpl
      (pCommunityProposal, pEventType);
  }

  /**
   * Create an outgoing JMS ObjectMessage for a community proposal.
   *
   * @param pCommunityProposal community proposal
   * @param pEventType event type
   * 
   * @return a <tt>Message</tt> containing the community proposal
   * and event type
   */
  Message createMessage 
    (CommunityProposal pCommunityProposal, int pEventType)
    throws JMSException
  {
    // Assumes the context is non-null; only fireCommunityProposalMessage checks that before
    // calling here.
    ObjectMessage lMessage = mMessageSourceContext.createObjectMessage
      (getOutputPortName ());
    // The payload must be Serializable, which CommunityProposalMessage guarantees by extending it.
    lMessage.setObject (createCommunityProposalMessage (pCommunityProposal, pEventType));
    lMessage.setJMSType (getMessageType ());
    return lMessage;
  }

  /**
   * Fire a message relating to a community proposal.
   * 
   * @param pCommunityProposal community proposal
   * @param pEventType event type
   */
  void fireCommunityProposalMessage (CommunityProposal pCommunityProposal, int pEventType)
    throws JMSException 
  {
    // Both conditions are needed: messaging may be started before a context is set, or stopped
    // later. In either case nothing is sent and no error is raised.
    if (mMessaging && mMessageSourceContext != null) {
      Message lMessage = createMessage (pCommunityProposal, pEventType);
      mMessageSourceContext.sendMessage (getOutputPortName (), lMessage);
    }
  }

  /**
   * Sets the MessageSourceContext used to send messages. 
   *
   * @param pMessageSourceContext the MessageSourceContext used to send messages. 
   */
  public void setMessageSourceContext (MessageSourceContext pMessageSourceContext) {
    mMessageSourceContext = pMessageSourceContext;
  }

  /**
   * Called to allow this source to start sending messages.
   */
  public void startMessageSource () {
    // While this is false, addItem still stores items but sends no CREATED message.
    mMessaging = true;
  }

  /**
   * Called to block this source from sending messages.
   */
  public void stopMessageSource () {
    mMessaging = false;
  }

  /**
   * Factory method to create a community proposal instance from a mutable repository item.
   * 
   * @param pMutableRepositoryItem mutable repository item to instantiate community proposal from
   * 
   * @return a <tt>CommunityProposal</tt>.
   */
  CommunityProposal getCommunityProposal
    (MutableRepositoryItem pMutableRepositoryItem)
  {
    // Each call builds a new wrapper. The constructor refuses a null item, so a missing item ends
    // in IllegalArgumentException.
    return new CommunityProposalImpl (pMutableRepositoryItem);
  }

  /**
   * Factory method to create a community proposal instance from a repository item.
   * 
   * @param pRepositoryItem repository item to instantiate community proposal from
   * 
   * @return a <tt>CommunityProposal</tt>.
   */
  CommunityProposal getCommunityProposal
    (RepositoryItem pRepositoryItem)
  {
    // instanceof is false for null, so a null item is refused here as well.
    if (!(pRepositoryItem instanceof MutableRepositoryItem))
      throw new IllegalArgumentException ();
    return getCommunityProposal
      ((MutableRepositoryItem) pRepositoryItem);
  }

  /**
   * Retrieve the mutable repository item from the supplied community proposal.
   * 
   * @param pCommunityProposal community proposal from which to retrieve
   * mutable repository item
   * 
   * @return a <tt>MutableRepositoryItem</tt>
   */
  MutableRepositoryItem getMutableRepositoryItem (CommunityProposal pCommunityProposal)
  {
    // Only proposals built by this class, which are CommunityProposalImpl, can be added or
    // updated; other implementations of the interface are refused.
    if (!(pCommunityProposal instanceof CommunityProposalImpl))
      throw new IllegalArgumentException ();
    return ((CommunityProposalImpl) pCommunityProposal).getMutableRepositoryItem ();
  }

  /**
   * Retrieve the repository item from the supplied community proposal.
   * 
   * @param pCommunityProposal community proposal from which to retrieve
   * repository item
   * 
   * @return a <tt>RepositoryItem</tt>
   */
  RepositoryItem getRepositoryItem (CommunityProposal pCommunityProposal)
  {
    return getMutableRepositoryItem (pCommunityProposal);
  }

  /**
   * Return a community proposal.
   *
   * @param pId the community proposal id
   * 
   * @return a <tt>CommunityProposal</tt>
   */
  public CommunityProposal getItem (String pId) {
    try {
      // If the repository yields null for the id, the caller gets IllegalArgumentException rather
      // than null.
      return getCommunityProposal (getRepository().getItem (pId, getDescriptorName ()));
    } catch (RepositoryException exc) {
      // The checked exception becomes unchecked, and only its text is kept.
      throw new IllegalArgumentException (exc.toString ());
    }
  }

  /**
   * Create and return an empty instance of community proposal.
   *
   * @return a <tt>CommunityProposal</tt>
   */
  public CommunityProposal createItem () {
    try {
      return getCommunityProposal (getMutableRepository().createItem (getDescriptorName ()));
    } catch (RepositoryException exc) {
      throw new IllegalArgumentException (exc.toString ());
    }
  }

  /**
   * Add an instance of <tt>CommunityProposal</tt> to the repository,
   * fire a created event, and then return the new object.
   *
   * @param pCommunityProposal the <tt>CommunityProposal</tt> created
   * using the <tt>createItem</tt> method.
   * 
   * @return the created <tt>CommunityProposal</tt>.
   */
  public CommunityProposal addItem (CommunityProposal pCommunityProposal) 
  {
    try {
      // The argument must come from createItem. The returned proposal wraps whatever item the
      // repository gives back, which may not be the one passed in.
      CommunityProposal lCommunityProposal = getCommunityProposal
        (getMutableRepository().addItem (getMutableRepositoryItem (pCommunityProposal)));
      // The message is fired only after the add succeeds, so listeners can load the proposal by
      // id. If sending fails, the item stays added and the caller gets a RuntimeException.
      fireCommunityProposalMessage (lCommunityProposal, CommunityProposalMessage.CREATED);
      return lCommunityProposal;
    } catch (RepositoryException exc) {
      throw new IllegalArgumentException (exc.toString ());
    } catch (JMSException exc) {
      // JMS failures surface as RuntimeException, which keeps them distinct from the
      // IllegalArgumentException used for repository failures.
      throw new RuntimeException (exc.toString ());
    }
  }

  /**
   * Update repository with instance <tt>CommunityProposal</tt>.
   *
   * @param pCommunityProposal the <tt>CommunityProposal</tt> to update
   */
  public void updateItem (CommunityProposal pCommunityProposal) {
    try {
      // No message is fired on update or remove; CREATED is the only event type.
      getMutableRepository().updateItem (getMutableRepositoryItem (pCommunityProposal));
    } catch (RepositoryException exc) {
      throw new IllegalArgumentException (exc.toString ());
    }
  }

  /**
   * Remove the item with the given id from the repository.
   *
   * @param pId the repository id of the item to remove.  
   */
  public void removeItem (String pId) {
    try {
      // Unlike getItem and createItem, this call passes no descriptor name.
      getMutableRepository().removeItem (pId);
    } catch (RepositoryException exc) {
      throw new IllegalArgumentException (exc.toString ());
    }
  }

}
