package adapter;

/**
 * The data side of a wheel picker: what its wheels show. The time picker's wheels take their items
 * from TimeWheelAdapter, so this carries no data of its own.
 */
public class BaseWheelAdapter {
}
