/*
 * Sets the two DAO fields of the alarm service from the singleton component: the metro DAO goes
 * into the field named settings, and the user-database DAO goes into alarmDao.
 */
package app.inject;

import com.dormeno.metro.service.ArriveSubwayAlarmService;

public final class ArriveSubwayAlarmServiceInjector extends ViewBase {
  public final SingletonComponentImpl singletonComponent;

  public ArriveSubwayAlarmServiceInjector(
      SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public void injectArriveSubwayAlarmService(ArriveSubwayAlarmService arriveSubwayAlarmService) {
    arriveSubwayAlarmService.settings = singletonComponent.getMetroDao();
    arriveSubwayAlarmService.alarmDao = singletonComponent.getUserDao();
  }
}
