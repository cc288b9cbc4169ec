package atg.portal.process;

import atg.portal.framework.CommunityTemplate;
import atg.userdirectory.User;

import java.util.Date;

/**
 *  This is a community proposal entity interface.  It provides access methods to 
 *  the properties of a community proposal entity.
 *
 */
public interface CommunityProposal {
  /**
   * Only name, URL, template and creator can be set through this interface; id, creation date and
   * last-modified date are read-only here, although CommunityProposalImpl adds setters for them.
   * Template and creator getters return null when nothing is assigned.
   */
  static final String CLASS_VERSION = "$Id: //app/portal/version/10.0.3/ppa/classes/atg/portal/process/CommunityProposal.java#2 $$Change: 651448 $";

  /*
   * 
   * <p>Get the id for this proposed community.</p>
   * 
   * @return the id for this community.
   */
  public String getId ();

  /**
   * <p>Set the name for this proposed community.</p>
   * 
   * @param pCommunity name for this community.
   */
  public void setName (String pCommunity);

  /**
   * <p>Get the name for this proposed community.</p>
   * 
   * @return the name for this community.
   */
  public String getName ();

  /**
   * <p>Set the proposed URL for this proposed community.</p>
   * 
   * @param pURL URL for this community.
   */
  public void setUrl (String pURL);

  /**
   * <p>Get the proposed URL for this proposed community.</p>
   * 
   * @return URL for this community.
   */
  public String getUrl ();

  /*
   * 
   * <p>Get creation date of this proposed community.</p>
   * 
   * @return the creationDate of when this item was created. 
   */
  public Date getCreationDate ();

  /*
   * 
   * <p>Get the last modification date of this proposed community.</p>
   * 
   * @return the lastModified date for this item.
   */
  public Date getLastModified ();

  /**
   * <p>Set the template of this proposed community.</p>
   * 
   * @param pCommunityTemplate the proposed template for this community to use.  
   */
  public void setCommunityTemplate (CommunityTemplate pCommunityTemplate);

  /**
   * <p>Get the template for this proposed community.</p>
   * 
   * @return the template for this community.
   */
  public CommunityTemplate getCommunityTemplate ();

  /**
   * <p>Set the creator of this proposed community.</p>
   * 
   * @param pCreator the creator of this community.
   */
  public void setCreator (User pCreator);

  /**
   * <p>Get the creator for this proposed community.</p>
   * 
   * @return the creator of this community.
   */
  public User getCreator ();

}
