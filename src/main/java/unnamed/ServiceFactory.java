/*
 * Each method builds a new repository or service around the API object from the matching
 * ServiceProvider call, so callers get a fresh instance on every call.
 */
package unnamed;

/** Static factory methods for repositories and services. */
public abstract class ServiceFactory {

  public static ConfigService createConfigService() {
    return new ConfigService(ServiceProvider.configApi());
  }
  
  public static StatsService createStatsService() {
    return new StatsService(ServiceProvider.statsApi());
  }
  
  public static OrderRepository createOrderRepository() {
    return new OrderRepository(ServiceProvider.orderApi());
  }

  public static DealerSessionRepository createDealerSessionRepository() {
    return new DealerSessionRepository(ServiceProvider.dealerSessionApi());
  }

  public static PurchaseRepository createPurchaseRepository() {
    return new PurchaseRepository(ServiceProvider.purchaseApi());
  }

  public static ReportService createReportService() {
    return new ReportService(ServiceProvider.reportApi());
  }

  /**
   * Three methods return PurchaseRepository; they differ only in which ServiceProvider API backs
   * it: primary, secondary or tertiary.
   */
  public static PurchaseRepository createSecondaryPurchaseRepository() {
    return new PurchaseRepository(ServiceProvider.secondaryPurchaseApi());
  }

  public static PurchaseRepository createTertiaryPurchaseRepository() {
    return new PurchaseRepository(ServiceProvider.tertiaryPurchaseApi());
  }

}
