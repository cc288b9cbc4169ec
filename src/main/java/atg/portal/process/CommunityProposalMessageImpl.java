package atg.portal.process;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 *  Implementation of CommunityProposalMessage. It carries the id of the
 *  community proposal and the event type.
 */
public class CommunityProposalMessageImpl 
  implements CommunityProposalMessage
{
  // -------------------------------------
  /** Class version string */
  public static String CLASS_VERSION = "$Id: //app/portal/version/10.0.3/ppa/classes/atg/portal/process/CommunityProposalMessageImpl.java#2 $$Change: 651448 $";

  // -------------------------------------
  /**
   * id
   */
  String mId;

  /**
   * Sets the id of the community proposal associated with this message
   */
  void setId (String pId) { 
    mId = pId;
  }
  String getId () {
    return mId;
  }

  // -------------------------------------
  int mEventType;

  /**
   * Set the event type associated with this message
   */
  void setEventType (int pEventType) {
    mEventType = pEventType;
  }
  /**
   * Retrieve the event type associated with this message
   */
  public int getEventType () {
    return mEventType;
  }

  /**
   * Set the community proposal associated with this message
   */
  void setCommunityProposal (CommunityProposal pCommunityProposal) 
  {
    // Only the id is kept, so the message carries no repository item and later reads see the
    // current repository state rather than a snapshot.
    setId (pCommunityProposal.getId ());
  }

  /**
   * Retrieves an instance of the community proposal associated with the message
   * Note that the CommunityProposal object instance returned may not be
   * current if the state of the bean has changed since the
   * instance was created.
   */
  public CommunityProposal getCommunityProposal ()
  {
    // If the JNDI lookup failed, the home is null and this throws NullPointerException. If the
    // repository has no item for the id, getItem throws IllegalArgumentException.
    return getCommunityProposalHome().getItem (getId ());
  }

  /**
   * Retrieve the community proposal home interface
   */
  CommunityProposalHome getCommunityProposalHome () 
  {
    try {
      return (CommunityProposalHome) new InitialContext().lookup 
        (CommunityProposalHomeImpl.JNDI_NAME);
    } catch (NamingException exc) {
      // dump the error and return null
      System.err.println (exc);
      // The naming error is only printed to standard error; callers receive null.
      return null;
    }
  }

  /**
   * Leaves the id null and the event type at 0, which equals CREATED.
   */
  public CommunityProposalMessageImpl () {}

  public CommunityProposalMessageImpl (CommunityProposal pCommunityProposal, int pEventType) {
    // propagate state
    setCommunityProposal (pCommunityProposal);
    setEventType (pEventType);
  }

}
