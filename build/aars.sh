#!/bin/bash
# Maven puts no AAR on a class path. This step fetches every G:A:V:type in build/deps.txt
# (non-transitively, through one generated POM) and, for each AAR, copies its classes.jar (and any
# libs/*.jar) into the file repository ./aar-repo under the same G:A:V with classifier "classes"
# (libs/x.jar -> "lib-x"), and unpacks its res/ and manifest for build/aapt.sh. pom.xml depends on
# the classified jars. Run before Maven; it does nothing when deps.txt has not changed.
set -e
cd "$(dirname "$0")/.."
REPO=${M2_REPO:-$HOME/.m2/repository}
OUT=aar-repo
stamp=$OUT/.deps.txt
if [ -f "$stamp" ] && cmp -s build/deps.txt "$stamp"; then exit 0; fi
mkdir -p target/aar-fetch "$OUT"
{
  echo '<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>aar-fetch</artifactId><version>1</version><dependencies>'
  grep -v '^#' build/deps.txt | grep . | while IFS=: read -r g a v t; do
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done
  echo '</dependencies></project>'
} > target/aar-fetch/pom.xml
mvn -B -q -f target/aar-fetch/pom.xml dependency:resolve >/dev/null
: > "$OUT/res-dirs.tmp"
grep -v '^#' build/deps.txt | grep . | while IFS=: read -r g a v t; do
  [ "$t" = aar ] || continue
  gp=$(echo "$g" | tr . /)
  f="$REPO/$gp/$a/$v/$a-$v.$t"
  d="$OUT/$gp/$a/$v"; rm -rf "$d"; mkdir -p "$d"
  tmp=$(mktemp -d)
  unzip -q -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$tmp" 2>/dev/null || true
  [ -f "$tmp/classes.jar" ] && cp "$tmp/classes.jar" "$d/$a-$v-classes.jar"
  for l in "$tmp"/libs/*.jar; do
    [ -f "$l" ] || continue
    n=$(basename "$l" .jar | tr -c 'A-Za-z0-9\n' '-')
    cp "$l" "$d/$a-$v-lib-$n.jar"
  done
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    cp -r "$tmp/res" "$d/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)
    echo "$pkg $d/res" >> "$OUT/res-dirs.tmp"
  fi
  # a minimal POM so Maven does not go looking for (or read) the real one's transitive AARs
  cat > "$d/$a-$v.pom" <<P
<project><modelVersion>4.0.0</modelVersion><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><packaging>aar</packaging></project>
P
  rm -rf "$tmp"
done
# aapt (v1) reads no aapt2-only forms: bare <id/> tags, an attribute listed twice in a styleable or a
# framework attribute given a format, ids used in layouts before they are declared
python3 - "$OUT" <<'PY'
import re, sys, pathlib
for f in pathlib.Path(sys.argv[1]).glob('**/res/values*/*.xml'):
    s = f.read_text(encoding='utf-8'); t = re.sub(r'<!--.*?-->', '', s, flags=re.S)
    t = re.sub(r'<id name=', '<item type="id" name=', t)
    def dedupe(m):
        seen = set(); out = []
        for a in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), re.S):
            n = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if n not in seen: seen.add(n); out.append(a.group(0))
        return m.group(1) + '\n'.join(out) + m.group(3)
    t = re.sub(r'(<declare-styleable[^>]*[^/>]>)(.*?)(</declare-styleable>)', dedupe, t, flags=re.S)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    if t != s: f.write_text(t, encoding='utf-8')
for f in pathlib.Path(sys.argv[1]).glob('**/res/layout*/*.xml'):
    s = f.read_text(encoding='utf-8'); t = s.replace('"@id/', '"@+id/')
    if t != s: f.write_text(t, encoding='utf-8')
PY
awk '!seen[$0]++' "$OUT/res-dirs.tmp" > "$OUT/res-dirs.txt"; rm -f "$OUT/res-dirs.tmp"
cp build/deps.txt "$stamp"
echo "aar-repo: $(find "$OUT" -name '*-classes.jar' | wc -l) class jars, $(wc -l < "$OUT/res-dirs.txt") resource folders"
