package app.inject;

import com.dormeno.metro.service.ArriveSubwayAlarmService;

/**
 * Injects the arrival alarm service. ArriveSubwayAlarmServiceInjector, the service-level
 * component, implements it through ViewBase.
 */
public interface ServiceInjector {
  void injectArriveSubwayAlarmService(ArriveSubwayAlarmService arriveSubwayAlarmService);
}
