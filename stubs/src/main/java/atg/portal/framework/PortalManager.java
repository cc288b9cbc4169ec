// Stand-in for the portal framework's PortalManager: it holds one default portal.
package atg.portal.framework;

import atg.portal.framework.impl.repository.PortalImpl;

/**
 * Gives the portals of this server.
 */
public class PortalManager {

  static PortalManager sPortalManager = new PortalManager ();

  PortalImpl mDefaultPortal = new PortalImpl ();

  /**
   * @return the portal manager of this server
   */
  public static PortalManager getPortalManager () {
    return sPortalManager;
  }

  /**
   * @return the default portal
   */
  public PortalImpl getDefaultPortal () {
    return mDefaultPortal;
  }
}
