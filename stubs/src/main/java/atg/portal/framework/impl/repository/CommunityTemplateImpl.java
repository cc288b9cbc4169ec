// Stand-in for the portal framework's repository-backed CommunityTemplate, written from its callers in this project.
package atg.portal.framework.impl.repository;

import atg.portal.framework.CommunityTemplate;
import atg.repository.RepositoryItem;

/**
 * A community template of a portal, held in a repository item.
 */
public class CommunityTemplateImpl implements CommunityTemplate {

  PortalImpl mPortal;

  RepositoryItem mRepositoryItem;

  /**
   * @param pPortal the portal of the template
   * @param pRepositoryItem the repository item that holds the template
   */
  public CommunityTemplateImpl (PortalImpl pPortal, RepositoryItem pRepositoryItem) {
    mPortal = pPortal;
    mRepositoryItem = pRepositoryItem;
  }

  public RepositoryItem getRepositoryItem () {
    return mRepositoryItem;
  }
}
