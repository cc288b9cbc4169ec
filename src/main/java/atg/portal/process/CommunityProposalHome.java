package atg.portal.process;

/**
 * Home interface for the CommunityProposal business object.
 * It provides access methods to the CommunityProposals.
 */
public interface CommunityProposalHome {

  /**
   * The implementation in this package rethrows repository failures as IllegalArgumentException.
   * Its addItem returns a new wrapper, so callers should keep the returned proposal rather than
   * the one they passed in.
   */
  static final String CLASS_VERSION = "$Id: //app/portal/version/10.0.3/ppa/classes/atg/portal/process/CommunityProposalHome.java#2 $$Change: 651448 $";

  /**
   * <p>Get proposed community by its repository id.</p>
   * 
   * @param pId the repository id of the proposed community.
   * 
   * @return the proposed community.
   */
  public CommunityProposal getItem (String pId);
  
  /**
   * <p>create a proposed community object.</p>
   * 
   * @return a proposed community object.
   */
  public CommunityProposal createItem ();

  /**
   * <p>Add a proposed community to the MutableRepository.</p> 
   * 
   * @param pCommunityProposal the proposed community to add
   * 
   * @return the added <tt>CommunityProposal</tt>.
   */
  public CommunityProposal addItem (CommunityProposal pCommunityProposal);
  
  /**
   * <p>Update the repository with the supplied proposed community.</p> 
   * 
   * @param pCommunityProposal the proposed community to update the repository with.
   */
  public void updateItem (CommunityProposal pCommunityProposal);
  
  /**
   * <p>Remove the repository item with the specified id.</p> 
   * 
   * @param pId the repository id.
   */
  public void removeItem (String pId);
  
}
