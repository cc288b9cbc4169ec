// Stand-in for the portal framework's CommunityTemplate, written from its callers in this project.
package atg.portal.framework;

import atg.repository.RepositoryItem;

/**
 * A template that communities are made from.
 */
public interface CommunityTemplate {

  /**
   * @return the repository item that holds this template
   */
  public RepositoryItem getRepositoryItem ();
}
