// Stand-in for the portal framework's repository-backed portal; nothing of it is called here.
package atg.portal.framework.impl.repository;

/**
 * A portal.
 */
public class PortalImpl {
}
