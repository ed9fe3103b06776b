/*
 * Holds a set of chairs and a weekday-dependent activity curve over the hours of the day. The
 * constructor subscribes onChangeListener to the context's changes and sets active from the
 * current hour; chairs are added and registered with the host through addChair. getCurveValue
 * picks one of four hour-keyed curves by weekday, canStart checks the weather, and
 * pickRandomFreeChair chooses uniformly among unoccupied chairs.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

public final class Room {

	/**
	 * Points are (hour, value) pairs read by getCurveValue with the hour of day; this curve serves
	 * every day other than 0, 5 and 6.
	 */
	public static final LerpEvaluator defaultCurve = new LerpEvaluator(new FloatAndSerializable[]{
			new FloatAndSerializable(0.0F, 0.0F),
			new FloatAndSerializable(7.0F, 0.0F),
			new FloatAndSerializable(8.0F, 0.2F),
			new FloatAndSerializable(12.0F, 0.2F),
			new FloatAndSerializable(13.0F, 0.7F),
			new FloatAndSerializable(15.0F, 0.7F),
			new FloatAndSerializable(16.0F, 0.2F),
			new FloatAndSerializable(18.0F, 0.5F),
			new FloatAndSerializable(20.0F, 0.7F),
			new FloatAndSerializable(23.0F, 0.2F)}, 0);

	public static final LerpEvaluator mode5Curve = new LerpEvaluator(new FloatAndSerializable[]{
			new FloatAndSerializable(2.0F, 0.0F),
			new FloatAndSerializable(8.0F, 0.2F),
			new FloatAndSerializable(12.0F, 0.2F),
			new FloatAndSerializable(13.0F, 0.7F),
			new FloatAndSerializable(15.0F, 0.7F),
			new FloatAndSerializable(16.0F, 0.2F),
			new FloatAndSerializable(17.0F, 0.2F),
			new FloatAndSerializable(18.0F, 0.7F),
			new FloatAndSerializable(20.0F, 1.0F),
			new FloatAndSerializable(22.0F, 1.0F),
			new FloatAndSerializable(23.0F, 0.5F)}, 0);

	public static final LerpEvaluator mode6Curve = new LerpEvaluator(new FloatAndSerializable[]{
			new FloatAndSerializable(2.0F, 0.0F),
			new FloatAndSerializable(7.0F, 0.0F),
			new FloatAndSerializable(8.0F, 0.2F),
			new FloatAndSerializable(12.0F, 0.5F),
			new FloatAndSerializable(18.0F, 0.7F),
			new FloatAndSerializable(20.0F, 1.0F),
			new FloatAndSerializable(22.0F, 1.0F),
			new FloatAndSerializable(23.0F, 0.5F)}, 0);

	public static final LerpEvaluator mode0Curve = new LerpEvaluator(new FloatAndSerializable[]{
			new FloatAndSerializable(0.0F, 0.0F),
			new FloatAndSerializable(7.0F, 0.0F),
			new FloatAndSerializable(8.0F, 0.2F),
			new FloatAndSerializable(12.0F, 0.5F),
			new FloatAndSerializable(18.0F, 0.5F),
			new FloatAndSerializable(20.0F, 0.2F)}, 0);

	public String chairTag;

	public CafeRoom selectedChair;

	public final StreetLife host;

	public final Signal lock = new Signal(false);

	public final FloatRange throttle = new FloatRange(30000.0F, 60000.0F);

	public final float defaultSpeed = 9.0F;

	public final float minSpeed = 1.0F;

	public final ArrayList pendingChairs = new ArrayList<>();

	public final ArrayList<Chair> chairs = new ArrayList<>();

	public final TaskEventHandler2 onChangeListener = new TaskEventHandler2(this, 25);

	public boolean active;
	// The cafe's light hours, 9:00 to 1:00 (TaskEventHandler2 kind 25 copies them to the room)
	public final float fromHour = 9.0F;
	public final float toHour = 1.0F;

	public Room(StreetLife host) {
		this.host = host;
		host.getContext().onChange.addListener(onChangeListener);
		// Computing active here makes it correct before the first change event arrives.
		active = TimeFormatUtils.isInHourRange(host.getContext().moment.getHourOfDay(), fromHour, toHour);
	}

	public final void addChair(Chair chair) {
		chairs.add(chair);
		host.registerDescriptor(chair);
	}

	public final float getCurveValue() {
		TimeState moment = host.getContext().moment;
		// The local day of the week counted from 0 on Sunday (Clock2's runs 1-7 from Sunday)
		int dayOfWeek = Clock2.getDayOfWeek(moment.getLocalTime()) - 1;
		LerpEvaluator curve;
		if (dayOfWeek == 0) {
			curve = mode0Curve;
		} else if (dayOfWeek == 5) {
			curve = mode5Curve;
		} else if (dayOfWeek == 6) {
			curve = mode6Curve;
		} else {
			curve = defaultCurve;
		}

		return (Float) curve.evaluate(moment.getHourOfDay());
	}

	public final Chair[] getPairOfChairs() {
		// Uses indices 1 and 2, so at least three chairs must be present or get throws
		// IndexOutOfBoundsException; chair 0 is never returned.
		Chair first = chairs.get(1);
		Chair second = chairs.get(2);
		return new Chair[]{first, second};
	}

	public final boolean canStart() {
		WeatherInfo2 weather = host.getContext().model.weather;
		float temperature = weather.temperature.value;
		Precipitation precipitation = weather.sky.precipitation;
		// Rain or hail blocks a start; a temperature of exactly -5 still passes.
		return (!precipitation.isRain()) && (!precipitation.isHail()) && temperature >= -5.0F;
	}

	public final Chair pickRandomFreeChair() {
		ArrayList<Chair> chairs = this.chairs;
		int size = chairs.size();
		int occupied = 0;
		for (int i = 0; i < size; i++) {
			if (chairs.get(i).occupant != null) {
				occupied++;
			}
		}

		int free = chairs.size() - occupied;
		// An empty list, or one with every chair occupied, returns null.
		if (free == 0) {
			return null;
		}

		// Scales a random float by the free count and truncates it to choose the n-th free chair.
		// Example: chairs 0 and 2 of four occupied gives free 2; a float of 0.7 gives 1, which
		// skips chair 1 and returns chair 3.
		int remaining = (int) (RandomGenerator.PROVIDER.nextFloat2() * free);
		int count = chairs.size();
		for (int i = 0; i < count; i++) {
			Chair chair = chairs.get(i);
			if (chair.occupant == null) {
				if (remaining == 0) {
					return chair;
				}

				remaining--;
			}
		}

		// Reached only if the scaled random value is not below free, since at least one free chair
		// exists here.
		MpLoggerKt.severe("randomiseChair(), unexpected code reach");
		return null;
	}

}
