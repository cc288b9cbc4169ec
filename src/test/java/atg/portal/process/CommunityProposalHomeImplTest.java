/*
 * Checks how CommunityProposalHomeImpl creates, stores, looks up, updates and removes proposals
 * over a MemoryRepository, and how it keeps a proposal's template and creator. Each test gets a
 * fresh repository and home from setUp, but bindings made through InitialContext go into the one
 * static map of NucleusContextFactory and so outlast the test that made them. Unknown ids and a
 * repository that is not mutable are expected to raise IllegalArgumentException.
 */
package atg.portal.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import atg.portal.framework.PortalManager;
import atg.portal.framework.impl.repository.CommunityTemplateImpl;
import atg.repository.MemoryRepository;
import atg.repository.MutableRepositoryItem;
import atg.userdirectory.User;
import atg.userdirectory.repository.RepositoryUserDirectory;
import atg.userdirectory.repository.UserImpl;

import java.util.Date;

import javax.naming.InitialContext;

import org.junit.Before;
import org.junit.Test;

/**
 * The proposal store jobs of CommunityProposalHomeImpl over a memory repository.
 */
public class CommunityProposalHomeImplTest {

  MemoryRepository mRepository;

  CommunityProposalHomeImpl mHome;

  @Before
  public void setUp () {
    // A new repository for each test restarts item numbering at 1, and no proposal carries over
    // from an earlier test.
    mRepository = new MemoryRepository ();
    mHome = new CommunityProposalHomeImpl ();
    mHome.setRepository (mRepository);
    mHome.setDescriptorName ("communityProposal");
  }

  /**
   * @return a stored proposal named Gardeners
   */
  CommunityProposal propose () {
    CommunityProposal lProposal = mHome.createItem ();
    lProposal.setName ("Gardeners");
    lProposal.setUrl ("/gardeners");
    return mHome.addItem (lProposal);
  }

  /**
   * Asserts that the home has no proposal of that id.
   */
  void assertUnknown (String pId) {
    // getItem must throw IllegalArgumentException for an unknown id; returning anything, even
    // null, fails the test.
    try {
      mHome.getItem (pId);
      fail ("proposal " + pId + " is known");
    } catch (IllegalArgumentException exc) {
    }
  }

  @Test
  public void proposeCommunity () {
    CommunityProposalImpl lProposal = (CommunityProposalImpl) mHome.createItem ();
    assertNotNull (lProposal.getId ());
    // A fixed instant, 1000 ms after the epoch, gives dates that can be compared with equals after
    // the round trip.
    Date lDate = new Date (1000);
    lProposal.setName ("Gardeners");
    lProposal.setUrl ("/gardeners");
    lProposal.setCreationDate (lDate);
    lProposal.setLastModified (lDate);
    CommunityProposal lStored = mHome.addItem (lProposal);
    assertEquals (lProposal.getId (), lStored.getId ());
    assertEquals ("Gardeners", lStored.getName ());
    assertEquals ("/gardeners", lStored.getUrl ());
    assertEquals (lDate, lStored.getCreationDate ());
    assertEquals (lDate, lStored.getLastModified ());
  }

  @Test
  public void lookUpProposal () {
    String lId = propose ().getId ();
    CommunityProposal lProposal = mHome.getItem (lId);
    assertEquals (lId, lProposal.getId ());
    assertEquals ("Gardeners", lProposal.getName ());
    assertEquals ("/gardeners", lProposal.getUrl ());
    // MemoryRepository numbers its items 1, 2 and so on, so a non-numeric id like this one matches
    // no stored proposal.
    assertUnknown ("unknown");
  }

  @Test
  public void updateProposal () {
    String lId = propose ().getId ();
    CommunityProposal lProposal = mHome.getItem (lId);
    lProposal.setName ("Growers");
    // The looked-up proposal is a copy, so its new name stays out of the store until updateItem is
    // called.
    assertEquals ("Gardeners", mHome.getItem (lId).getName ());
    mHome.updateItem (lProposal);
    assertEquals ("Growers", mHome.getItem (lId).getName ());
  }

  @Test
  public void removeProposal () {
    String lId = propose ().getId ();
    mHome.removeItem (lId);
    assertUnknown (lId);
    try {
      // A second removal of the same id must fail as well, with the same exception as a lookup of
      // a removed id.
      mHome.removeItem (lId);
      fail ("an unknown proposal was removed");
    } catch (IllegalArgumentException exc) {
    }
  }

  @Test
  public void templateOfProposal () throws Exception {
    // The template item is created but never added to the repository; only its repository id is
    // compared after the round trip.
    MutableRepositoryItem lTemplateItem = mRepository.createItem ("communityTemplate");
    CommunityProposal lProposal = mHome.createItem ();
    lProposal.setCommunityTemplate (new CommunityTemplateImpl
      (PortalManager.getPortalManager ().getDefaultPortal (), lTemplateItem));
    String lId = mHome.addItem (lProposal).getId ();
    assertEquals (lTemplateItem.getRepositoryId (),
      mHome.getItem (lId).getCommunityTemplate ().getRepositoryItem ().getRepositoryId ());
    // A proposal that was given no template reads back with none.
    assertNull (propose ().getCommunityTemplate ());
  }

  @Test
  public void creatorOfProposal () throws Exception {
    // The directory is bound over the same repository and descriptor "user", so looking up the id
    // of the user item stored next through it finds that item.
    new InitialContext ().bind ("dynamo:/atg/userprofiling/ProfileUserDirectory",
      new RepositoryUserDirectory (mRepository, "user"));
    MutableRepositoryItem lUserItem = mRepository.createItem ("user");
    mRepository.addItem (lUserItem);
    CommunityProposal lProposal = mHome.createItem ();
    lProposal.setCreator (new UserImpl (lUserItem));
    String lId = mHome.addItem (lProposal).getId ();
    UserImpl lCreator = (UserImpl) mHome.getItem (lId).getCreator ();
    assertEquals (lUserItem.getRepositoryId (), lCreator.getRepositoryItem ().getRepositoryId ());

    lProposal = mHome.createItem ();
    // An anonymous User has no repository item behind it, and a creator like that is expected to
    // read back as null.
    lProposal.setCreator (new User () {});
    assertNull (mHome.addItem (lProposal).getCreator ());
  }

  @Test(expected = IllegalArgumentException.class)
  public void repositoryMustBeMutable () {
    // The lambda implements only Repository's getItem, so it is not a MutableRepository and must
    // be refused.
    mHome.setRepository ((pId, pDescriptorName) -> null);
  }
}
