package atg.portal.process;

import atg.portal.framework.CommunityTemplate;
import atg.portal.framework.PortalManager;
import atg.portal.framework.impl.repository.CommunityTemplateImpl;
import atg.portal.framework.impl.repository.PortalImpl;
import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.userdirectory.User;
import atg.userdirectory.UserDirectory;
import atg.userdirectory.repository.UserImpl;

import java.util.Date;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * CommunityProposalImpl is an implementation of the CommunityProposal
 * interface.  It provides access methods to the properties of a 
 * community proposal entity.
 *
 */
public class CommunityProposalImpl implements CommunityProposal 
{
  // -------------------------------------
  /** Class version string */
  public static String CLASS_VERSION = "$Id: //app/portal/version/10.0.3/ppa/classes/atg/portal/process/CommunityProposalImpl.java#2 $$Change: 651448 $";

  // -------------------------------------
  Context mInitialContext = null;

  /**
   * Looked up on the first getCreator call and then cached for the life of this wrapper.
   */
  UserDirectory mUserDirectory = null;

  /**
   * Every property accessor reads or writes this item directly, so setters only change the item.
   * It reaches the repository through CommunityProposalHomeImpl.addItem or updateItem. Template
   * and creator are stored as repository items, not as wrapper objects. setCreator ignores null
   * and any user that is not a UserImpl, so it cannot clear the creator.
   */
  MutableRepositoryItem mMutableRepositoryItem;
  /**
   * This is the mutable repository item containing the properties
   * of the community proposal.
   * @param pMutableRepositoryItem the mutable repository item containing the properties
   * of the community proposal.
   * @beaninfo description: The mutable repository item containing the properties
   * of the community.
   */
  public void setMutableRepositoryItem (MutableRepositoryItem pMutableRepositoryItem) {
    // Both constructors pass through this check, so the item is never null afterwards and the
    // generic getters and setters need no null test.
    if (pMutableRepositoryItem == null)
      throw new IllegalArgumentException();
    mMutableRepositoryItem = pMutableRepositoryItem;
  }
  /**
   * Retrieve the property values of the community proposal
   * @return mutable RepositoryItem to return
   */
  public MutableRepositoryItem getMutableRepositoryItem () {
    return mMutableRepositoryItem;
  }
  /**
   * Write-only property for setting the property values
   * of the community proposal.
   * @param pRepositoryItem the repositoryItem to set properties
   * @beaninfo description: Set the property values of the community proposal.
   */
  public void setRepositoryItem (RepositoryItem pRepositoryItem) {
    // instanceof is false for null, so null and read-only items are both refused.
    if (!(pRepositoryItem instanceof MutableRepositoryItem))
      throw new IllegalArgumentException ();
    setMutableRepositoryItem ((MutableRepositoryItem) pRepositoryItem);
  }
  /**
   * Retrieve the property values of the community proposal
   * @return the repositoryItem to return
   */
  public RepositoryItem getRepositoryItem () {
    // Returns the same item object, not a copy.
    return getMutableRepositoryItem ();
  }

  /**
   * Create an instance of the CommunityProposalImpl
   * from a mutable repositoryItem.
   * @param pMutableRepositoryItem the mutable repository item containing the property values
   * of the community proposal.
   */
  public CommunityProposalImpl (MutableRepositoryItem pMutableRepositoryItem) {
    // propagate state
    setMutableRepositoryItem (pMutableRepositoryItem);
  }
  /**
   * Create an instance of the CommunityProposalImpl
   * from a repositoryItem, which must be mutable.
   * @param pRepositoryItem the repositoryItem containing the property values
   * of the community proposal.
   */
  public CommunityProposalImpl (RepositoryItem pRepositoryItem) {
    // propagate state
    setRepositoryItem (pRepositoryItem);
  }

  /**
   * This is a generic property access method.
   * @param pPropertyName the name of the property to retrieve.
   * @return the value of the property.
   */
  Object getPropertyValue (String pPropertyName) {
    // access repository item
    RepositoryItem lRepositoryItem = getRepositoryItem ();
    // return value
    return lRepositoryItem.getPropertyValue (pPropertyName);
  }
  /**
   * This is a generic property setter method.
   * @param pPropertyName the name of the property to set.
   * @param pPropertyValue the value of the property to set.
   */
  void setPropertyValue (String pPropertyName, Object pPropertyValue) {
    // access repository item
    MutableRepositoryItem lRepositoryItem = getMutableRepositoryItem ();
    // set value
    lRepositoryItem.setPropertyValue (pPropertyName, pPropertyValue);
  }

  /**
   * Retrieve an instance of the initial context.
   *
   * @return a Context object as the initial context in a federated naming system
   * @exception javax.naming.NamingException
   */
  Context getInitialContext () throws NamingException {
    // One InitialContext per wrapper, created only when a user lookup first needs it.
    if (mInitialContext == null) {
      mInitialContext = new InitialContext ();
    }
    return mInitialContext;
  }

  /**
   * @return the ProfileUserDirectory component
   * @exception javax.naming.NamingException
   */
  UserDirectory getUserDirectory () throws NamingException {
    if (mUserDirectory == null) {
      // The JNDI path is fixed. If something other than a UserDirectory is bound there, the cast
      // throws ClassCastException.
      mUserDirectory = (UserDirectory) getInitialContext ().
        lookup ("dynamo:/atg/userprofiling/ProfileUserDirectory");
    }
    return mUserDirectory;
  }

  /**
   * Find the user identified by primary key
   * @param pPrimaryKey the user's primary key
   * @return the found user
   */
  User findUserByPrimaryKey (Object pPrimaryKey) {
    // Each getCreator call resolves the stored item's repository id through the directory, so it
    // returns a fresh lookup each time.
    try {
      // return user
      return getUserDirectory ().findUserByPrimaryKey (pPrimaryKey);
    } catch (NamingException exc) {
      // A naming failure becomes IllegalArgumentException, keeping only its text.
      throw new IllegalArgumentException (exc.toString ());
    }
  }

  /**
   * Convienience method to set the id (repository id)
   * of the community proposal.
   * 
   * @param pId the id of the community proposal.
   */ 
  public void setId (String pId) {
    // invoke generic property setter
    setPropertyValue ("id",pId);
  }
  /**
   * Convienience method to get the id (repository id)
   * of the community proposal.
   * 
   * @return the id of the community proposal.
   */ 
  public String getId () {
    // invoke generic property getter
    return (String) getPropertyValue ("id");
  }

  /**
   * Convienience method to set the name of the community proposal.
   * 
   * @param pName the name for the community proposal.
   */ 
  public void setName (String pName) {
    // invoke generic property setter
    setPropertyValue ("name",pName);
  }
  /**
   * Convienience method to get the name of the community proposal.
   * 
   * @return the name for the community proposal.
   */ 
  public String getName () {
    // invoke generic property getter
    return (String) getPropertyValue ("name");
  }

  /**
   * Convienience method to set the URL of this community
   * 
   * @param pURL the URL for this community
   */ 
  public void setUrl (String pURL) {
    // invoke generic property setter
    setPropertyValue ("url",pURL);
  }
  /**
   * Convienience method to get the URL of this community
   * 
   * @return the URL for this community
   */ 
  public String getUrl () {
    // invoke generic property getter
    return (String) getPropertyValue ("url");
  }

  /**
   * Convienience method for setting the creation date of a community proposal.
   * 
   * @param pCreationDate the creationDate of when this item was created. 
   */
  public void setCreationDate (Date pCreationDate) {
    // invoke generic property setter
    setPropertyValue ("creationDate",pCreationDate);
  }

  /**
   * Convienience method for getting the creation date of a community proposal.
   * 
   * @return the creationDate of when this item was created. 
   */
  public Date getCreationDate () {
    // invoke generic property getter
    return (Date) getPropertyValue ("creationDate");
  }

  /**
   * Convienience method for setting the last modified date of a community proposal.
   * 
   * @param pLastModified the lastModified date for this item.
   */
  public void setLastModified (Date pLastModified) {
    // invoke generic property setter
    setPropertyValue ("lastModified",pLastModified);
  }

  /**
   * Convienience method for getting the last modification date of a community proposal.
   * 
   * @return the lastModified date for this item.
   */
  public Date getLastModified () {
    // invoke generic property getter
    return (Date) getPropertyValue ("lastModified");
  }

  /**
   * Convienience method for setting the template of a community proposal.
   * Since template is a repository item of a specific community template,
   * we grab this item to assign to the property.
   * 
   * @param pCommunityTemplate the template for this community.
   */
  public void setCommunityTemplate (CommunityTemplate pCommunityTemplate) {
    // invoke generic property setter with the community templates, repository item.
    setPropertyValue ("template",pCommunityTemplate.getRepositoryItem ());
  }
  /**
   * Convienience method for getting the template of a communtiy proposal.
   * When retrieving the template, we construct a template Impl instance
   * from the repository item retrieved using the entity property "template".
   * 
   * @return the template for this community. If no template is assigned, returns null.
   */
  public CommunityTemplate getCommunityTemplate () {
    // The template wrapper is always built against the default portal. The portal is fetched even
    // when no template is assigned, so PortalManager must be available for any call.
    PortalImpl lPortal = PortalManager.getPortalManager().getDefaultPortal ();
    // invoke generic property getter to retrieve the reference to the repository
    // item for the community template.
    RepositoryItem lRepositoryItem = 
      (RepositoryItem) getPropertyValue ("template");
    // If template is assigned, then construct the template from the repository item.
    if (lRepositoryItem != null)
      return new CommunityTemplateImpl
        (lPortal, lRepositoryItem);
    // Otherwise, return null because no template is assigned.
    else 
      return null;
  }

  /**
   * Convienience method for assigning the creator of this 
   * community to the proposed community.
   * 
   * @param pCreator the creator of this community.
   * 
   */
  public void setCreator (User pCreator) {
    // Only set the property if the user is a UserImpl, since its repository item is stored.
    if (pCreator instanceof UserImpl)
    // invoke generic property setter with the User's repository item.
      setPropertyValue ("creator",((UserImpl)pCreator).getRepositoryItem ());
  }
  /**
   * Convienience method for getting the creator of this proposed 
   * community.  
   * 
   * @return the creator of this community.  If <code>null</code> is return,
   * then no creator is assigned.
   */
  public User getCreator () {
    // invoke generic property getter to retrieve the reference to the repository
    // item for the community's creator.
    RepositoryItem lRepositoryItem = 
      (RepositoryItem) getPropertyValue ("creator");
    // If a creator is assigned, then find the user via their id and return.
    if (lRepositoryItem != null)
      return findUserByPrimaryKey (lRepositoryItem.getRepositoryId ());
    // Otherwise, return null because no creator is assigned.
    else 
      return null;
  }
}
