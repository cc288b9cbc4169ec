package atg.portal.process;

import java.io.Serializable;

/**
 * A CommunityProposalMessage is a JMS message class for
 * announcing changes in the state of a proposed community.  A message
 * is sent when a proposal is created.  
 *
 */
public interface CommunityProposalMessage 
  extends Serializable
{
  /**
   * CREATED, the only event type, is fired by CommunityProposalHomeImpl.addItem. The message holds
   * only the proposal's id, and getCommunityProposal reloads the proposal from the repository on
   * each call.
   */
  static final String CLASS_VERSION = "$Id: //app/portal/version/10.0.3/ppa/classes/atg/portal/process/CommunityProposalMessage.java#2 $$Change: 651448 $";

  /** Event types */
  public final static int CREATED = 0;

  /**
   * Retrieves an instance of the community proposal associated with the message
   * Note that the CommunityProposal object instance returned may not be
   * current if the state of the bean has changed since the
   * instance was created.
   *
   * Retrieve an instance of the community proposal associated with the message.
   * 
   * @return a <tt>CommunityProposal</tt>
   */
  public CommunityProposal getCommunityProposal ();
  
  /**
   * Retrieve the type of event for this event.
   * 
   * @return an <tt>int</tt> representing the event type.
   */
  public int getEventType ();
}
