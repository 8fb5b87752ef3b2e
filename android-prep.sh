#!/usr/bin/env bash
# Android build step for Maven (bound to generate-sources). Expects maven-dependency-plugin
# to have copied every runtime AAR to target/aar/ and every test-only AAR to target/aar-test/.
#  1. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (test AARs into
#     target/test-classes): that puts them on the compile, test-compile and test class path;
#  2. rewrites aapt2-only syntax in the AARs' resources so that aapt v1 accepts it;
#  3. runs aapt v1 once: R.java for the app package, the extra app packages and every AAR
#     package (library code reads its own R at run time), and target/resources.ap_, the binary
#     resource apk that Robolectric loads (see src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
command -v aapt >/dev/null || { echo "needs Debian's aapt: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
EXTRA_PACKAGES=io.tordetec.common:io.tordetec.wizard
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # Debian android-framework-res, API 29
T=target X=target/aar-unpacked
shopt -s nullglob

rm -rf $X && mkdir -p $X $T/classes $T/test-classes
for aar in $T/aar/*.aar $T/aar-test/*.aar; do
  d=$X/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  dest=$T/classes; [[ $aar == $T/aar-test/* ]] && dest=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    unzip -qo "$j" -d $dest || [ $? -eq 1 ]   # 1 = warning only, e.g. an empty classes.jar
  done
done

# Kotlin 2.x writes META-INF/*.kotlin_module with major version 2; kotlinc 1.7 reads the flags
# word that follows the version only for 1.4 <= version < 2, so it parses that word as protobuf
# and crashes ("Protocol message contained an invalid tag (zero)"). The layout is otherwise the
# same: relabel such files 1.9 (accepted with -Xskip-metadata-version-check).   (room-rxjava2 2.8)
for m in $T/classes/META-INF/*.kotlin_module $T/test-classes/META-INF/*.kotlin_module; do
  perl -0777 -pi -e 'substr($_, 4, 8) = pack("NN", 1, 9) if unpack("N", $_) >= 2 && unpack("N", substr($_, 4, 4)) >= 2' "$m"
done

res=() pkgs=$EXTRA_PACKAGES
for aar in $T/aar/*.aar; do
  d=$X/$(basename "$aar" .aar)
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    pkgs+=:$(tr -s '\r\n' '  ' < "$d/AndroidManifest.xml" | grep -o '<manifest[^>]*' | sed -n 's/.*package="\([^"]*\)".*/\1/p')
  fi
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  # aapt2-era syntax that aapt v1 rejects (seen in):
  #   <id name="x"/>                         -> <item type="id" name="x"/>  (savedstate, lifecycle)
  #   <attr format=".." name="android:x"/>   -> no format                    (constraintlayout 2.x)
  #   <dimen name="x">30%</dimen>            -> fraction <item>              (material 1.6)
  #   res/*-v30 .. -v99 folders (they use API 30+ framework resources)       (material 1.6)
  #   "@id/x" forward references in layouts  -> "@+id/x"                     (material 1.4+)
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
done

rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -I "$FRAMEWORK" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "$(tr ':' '\n' <<<"$pkgs" | sort -u | paste -sd:)" \
  -J $T/generated-sources/r -F $T/resources.ap_
# aapt v1 puts megabytes of javadoc into every R.java: drop it, javac and kotlinc go faster
find $T/generated-sources/r -name R.java -exec perl -0pi -e 's#/\*\*.*?\*/##gs' {} +
